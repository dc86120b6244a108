/*
 * Handles the response to an avatar upload: the returned data string becomes the fragment's
 * avatarPath and is loaded into its avatar image, and the local source file is removed afterwards
 * when the caller asked for that.
 */
package app.ui.order;

import app.ImageLoader;
import app.api.model.ApiResponse;

import d.f.a.s.h_2;
import d.f.a.s.r.d.l_2;
import d.f.a.s.r.d.n_2;
import d.l.d.m.a_2;
import d.l.d.m.e_2;

import java.io.File;

public class AvatarUploadCallback extends a_2<ApiResponse<String>> {

    public final PersonalDataFragment fragment;

    public final boolean deleteFile;
    public final File file;

    public AvatarUploadCallback(PersonalDataFragment fragment,e_2 h, boolean deleteFile, File file) {
        super(h);
        this.fragment = fragment;
        this.deleteFile = deleteFile;
        this.file = file;
    }

    @Override
    public void a(ApiResponse<String> result) {
        fragment.avatarPath = result.getData();
        ImageLoader.with(fragment.getActivity()).load(fragment.avatarPath).apply(new h_2(new l_2(), new n_2())).into(fragment.avatarImage);
        // Deleting is opt-in through deleteFile; the image shown above is loaded from the response
        // path, not from this file.
        if (deleteFile) { file.delete(); }

    }

}
