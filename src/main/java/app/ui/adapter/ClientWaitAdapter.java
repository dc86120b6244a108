/*
 * Builds rows for a list of DriverXCBean trips, each row showing match text, the earliest time,
 * start and end addresses with distances, car colour and type, a masked phone value, the score and
 * the order count. The holder looks up all views once in its constructor, and bind fills them from
 * the bean at the given position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;

import app.map.base.PagedAdapter;
import app.dateutil.DateUtil;
import app.session.LoginSession;

public class ClientWaitAdapter extends PagedAdapter<DriverXCBean> {
    public ClientWaitAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ClientWaitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClientWaitHolder();
    }

    public class ClientWaitHolder extends BaseViewHolder {
        public TextView similar;
        public TextView earliestTime;
        public TextView startAddress;
        public TextView endAddress;
        public ImageView avatar;
        public TextView carType;
        public TextView username;
        public TextView score;
        public TextView orderNum;
        public RTextView submit;
        public ClientWaitHolder() {
            super(R.layout.client_wait_adapter);
            bindViews();
        }

        private void bindViews() {
           // The avatar and submit views are looked up with the rest, but bind writes to neither,
           // so their content comes from the layout or other code.
           similar = findViewById(R.id.client_wait_1_similar);
           earliestTime = findViewById(R.id.client_wait_2_earliest_time);
           startAddress = findViewById(R.id.client_wait_3_start_addrress);
           endAddress = findViewById(R.id.client_wait_3_end_addrress);
           avatar = findViewById(R.id.client_wait_5_iv_avatar);
           carType = findViewById(R.id.client_wait_6_tv_carType);
           username = findViewById(R.id.client_wait_7_tv_username);
           score = findViewById(R.id.client_wait_8_tv_score);
           orderNum = findViewById(R.id.client_wait_9_tv_order_num);
           submit = findViewById(R.id.client_wait_10_tv_submit);

        }

        @Override
        public void bind(int position) {
            DriverXCBean bean = getItem(position);
            similar.setText(bean.getSimilar());
            // The raw earliest time goes through DateUtil.relativeDayWithTime, so the row shows
            // its formatted result rather than the stored value.
            earliestTime.setText(DateUtil.relativeDayWithTime(bean.getEarliestTime()));
            // Address and distance are joined with one space, and the trailing "" forces the whole
            // expression to a String.
            startAddress.setText(bean.getFullStartAddress() + " " + bean.getStartDistance() + "");
            endAddress.setText(bean.getFullEndAddress() + " " + bean.getEndDistance()+ "");

            carType.setText(bean.getCarColor() + " " + bean.getCarType());
            // The username view shows LoginSession.getPlateTail applied to the driver's phone, not
            // a name taken from the bean.
            username.setText(LoginSession.getPlateTail(bean.getDriverPhone()));
            score.setText(bean.getScore());
            // Appending "" turns the count into a String, so setText receives text whatever type
            // the getter returns.
            orderNum.setText(bean.getOrderNum() + "");

        }
    }
}
