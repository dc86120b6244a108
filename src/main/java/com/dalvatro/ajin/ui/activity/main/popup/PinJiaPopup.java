/*
 * Rates a trip order and submits the rating, optional tags and a note, or shows an existing review
 * read-only. A user change on the rating bar calls loadTags, which records the star count and
 * fetches that rating's tags into a two-column grid. Tapping a tag toggles it unless it is locked.
 * submitReview joins the selected tag ids, doubles the rating, posts both with the note, and sets
 * reviewed on success. fillReview instead fills and locks the views from stored comment data, and
 * the dismiss listener passes reviewed to PinJiaResultListener.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import d.l.g.c.b_2;
import app.bean.CommentTag;
import app.api.request.CommentDataRequest;
import app.api.request.TripCommentRequest;
import app.api.model.ApiListResponse;
import app.api.model.ApiResponse;
import app.map.base.BaseActivity;
import app.map.base.PagedAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PinJiaPopup extends AppAnimationBasePopup {

    public BaseActivity activity;
    public RatingBar ratingBar;
    public TextView titleText;
    public RecyclerView tagRecyclerView;
    public ClearEditText explainEdit;
    public RTextView submitButton;

    public PinJiaTagAdapter tagAdapter;
    public final PinJiaResultListener listener;
    public final String orderId;
    /**
     * Star count from the latest user change to the rating bar. It stays 0 if the user never moves
     * the bar, and submitReview then sends score "0".
     */
    public int ratingValue;

    /**
     * Set only by a successful submit and read by the dismiss listener when it calls onResult.
     */
    public boolean reviewed;

    public PinJiaPopup(BaseActivity activity, String orderId,final PinJiaResultListener listener) {
        super(activity);

        this.orderId = orderId;
        this.listener = listener;
        this.activity = activity;

        f(R.layout.pin_jia_popup);

        ratingBar = findViewById(R.id.ping_jia_0_rbar);
        titleText = findViewById(R.id.ping_jia_1_tv_title);
        tagRecyclerView = findViewById(R.id.ping_jia_rv);
        explainEdit = findViewById(R.id.pin_jia_2et_explain);
        submitButton = findViewById(R.id.number_submit);

        tagAdapter = new PinJiaTagAdapter(d());

        tagAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // fillReview builds its tags locked, so tapping cannot alter a filled-in review.
                if (tagAdapter.getItem(position).isLocked()) {
                    return;
                }
                tagAdapter.getItem(position).toggleSelected();
                tagAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(d(), 2);
        tagRecyclerView.setLayoutManager(layoutManager);
        tagRecyclerView.addItemDecoration(new b_2(2, 10, 10));
        tagRecyclerView.setAdapter(tagAdapter);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Only user-made changes reload tags. The setRating calls in fillReview report
                // fromUser as false, so they leave the tag list alone.
                if (!b) {
                    return;
                }
                loadTags((int) v);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReview();
            }
        });

        // onResult gets whatever reviewed holds when this listener runs, which is false unless a
        // submit succeeded.
        b(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(listener!=null){
                    listener.onResult(reviewed);
                }
            }
        });
    }

    private void submitReview() {
        TripCommentRequest request = new TripCommentRequest();
        request.setTripOrderId(orderId);
        // Selected tag ids are joined with ";" and no leading separator. For example, ids "3" and
        // "7" give "3;7", and no selection gives an empty string.
        String tagIds = "";
        for (CommentTag data : tagAdapter.getItems()) {
            if (data.isSelected()) {
                if(TextUtils.isEmpty(tagIds)){
                    tagIds =  data.getId();
                }else{
                    tagIds = tagIds+";"+data.getId();
                }
            }
        }
        request.setCommentId(tagIds);
        // The score sent is twice the star count, so 4 stars sends "8"; fillReview halves it back.
        request.setScore(""+ratingValue*2);
        request.setExplain(explainEdit.getText());

        PostRequest call = EasyHttp.post(activity).api(request);
        call.request(new HttpCallback<ApiResponse<String>>(activity) {
            @Override
            public void onSucceed(ApiResponse<String> response) {
                ToastUtils.c("评价成功");

                PinJiaPopup.this.a();
                reviewed = true;
            }
        });

    }


    private void loadTags(int rating) {
        // ratingValue is stored before the request, so submit uses the newest rating even if the
        // tag fetch fails.
        ratingValue = rating;
        PostRequest call = EasyHttp.post(activity).api(new CommentDataRequest(rating));
        call.request(new HttpCallback<ApiListResponse<CommentTag>>(activity) {
            @Override
            public void onSucceed(ApiListResponse<CommentTag> response) {
                tagAdapter.setItems(response.getList());
            }
        });
    }

    public void fillReview(User_getUserTripInfoApiBean data, RatingBar rb_bar, TextView text) {
        if(data==null || data.getComment()==null){
            return;
        }
        // rb_bar is optional, but when it is given, text is used without a check, so the two must
        // be supplied together.
        if(rb_bar!=null){
            rb_bar.setIsIndicator(true);
            rb_bar.setRating(data.getComment().getScore()/2);
            text.setVisibility(View.VISIBLE);
        }
        ratingBar.setRating(data.getComment().getScore()/2);
        ratingBar.setIsIndicator(true);
        List<CommentTag> tags = new ArrayList<>();
        // Stored comment content is split on ";" into tag names, not ids, and each tag is
        // pre-selected and locked. For example, "A;B" yields two selected tags, A and B.
        String[] splitTags = data.getComment().getCommentContent().split(";");
        for (int i = 0; i < splitTags.length; i++) {
            CommentTag tag = new CommentTag();
            tag.setName(splitTags[i]);
            tag.setSelected(true);
            tag.setLocked(true);
            tags.add(tag);
        }
        explainEdit.setText(data.getComment().getExplain());
        // Hiding submit and disabling the note keep the shown review from being resent or edited.
        submitButton.setVisibility(View.GONE);
        explainEdit.setEnabled(false);
        explainEdit.setFocusable(false);
        explainEdit.setFocusableInTouchMode(false);

        tagAdapter.setItems(tags);
    }

    public class PinJiaTagAdapter extends PagedAdapter<CommentTag> {

        public PinJiaTagAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public PinJiaTagADHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PinJiaTagADHolder();
        }


        public class PinJiaTagADHolder extends BaseViewHolder {

            public RTextView titleText;

            public PinJiaTagADHolder() {
                super(R.layout.pin_jia_adapter);

                bindViews();
            }

            private void bindViews() {
                titleText = findViewById(R.id.pin_jia_1_tv_tltle);
            }

            @Override
            public void bind(int position) {
                // Each tag's selection flag drives its selected look, so the notifyDataSetChanged
                // call after a toggle redraws it.
                CommentTag data = PinJiaTagAdapter.this.getItem(position);
                titleText.setText(data.getName());
                titleText.setSelected(data.isSelected());
            }
        }
    }

    public interface PinJiaResultListener {
        void onResult(boolean finish);
    }
}
