/*
 * Lists UserInfo records in a PagedAdapter. Each new PromoteHolder uses tui_guang_activity_adapter
 * and resolves three TextViews once. c(position) fills the nickname, a number derived from the
 * phone, and the creation time.
 */
package app.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.bean.UserInfo;
import app.session.LoginSession;
import d.l.b.e_2;

public class PromoteAdapter extends PagedAdapter<UserInfo> {

    public PromoteAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PromoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PromoteHolder();
    }

    /**
     * Holds the three row views, which the constructor resolves once so c can reuse them on every
     * rebind.
     */
    public class PromoteHolder extends e_2<e_2<?>.e_3>.e_3 {

        public TextView nicknameView;
        public TextView timeView;
        public TextView numberView;


        public PromoteHolder() {
            super(R.layout.tui_guang_activity_adapter);
            initViews();
        }

        private void initViews() {
            nicknameView = findViewById(R.id.tui_guang_1_phone);
            timeView = findViewById(R.id.tui_guang_addTime);
            numberView = findViewById(R.id.weihao);
        }

        @Override
        public void c(int position) {
            UserInfo item = getItem(position);
            // The nickname, after a "user name:" label.
            nicknameView.setText("用户姓名:"+item.getNickname());
            // The number view gets the phone passed through LoginSession.getPlateTail, not the raw
            // phone.
            numberView.setText(LoginSession.getPlateTail(item.getPhone()));
            timeView.setText(item.getCreateTime());


        }
    }
}
