/*
 * Shows a list of message strings inside a HomeActivity. initView looks up the status layout, the
 * refresh layout and the RecyclerView. initData then builds a MessageAdapter on h() and attaches
 * it with a LinearLayoutManager. It reads recyclerView, so it depends on initView having run
 * first. Results arrive through the ListCallback methods, and both setItems and appendItems hand
 * this fragment to the adapter along with the list.
 */
package app.ui.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.ListCallback;
import app.map.base.BaseFragment;
import app.pack.adapter.MessageAdapter;

import java.util.List;

public class MessageFragment extends BaseFragment<HomeActivity>
    implements ListCallback<List<String>>{

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Created in initData, so setItems and appendItems need initData to have run before they are
     * called.
     */
    public MessageAdapter messageAdapter;

    /**
     * The flag is ignored: showing and hiding both just dismiss any loading indicator.
     */
    @Override
    public void onHiddenChanged(boolean visible) {
        dismissLoading();
    }



    @Override
    public void initData() {
        messageAdapter = new MessageAdapter(h());
        recyclerView.setLayoutManager(new LinearLayoutManager(h()));
        recyclerView.setAdapter(messageAdapter);
        // Called directly once the list is wired up, so a loading indicator left over from setup
        // is dismissed.
        onHiddenChanged(false);
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.message_fragment_statusLayout);
        refreshLayout = findViewById(R.id.message_fragment_smartRefreshLayout);
        recyclerView = findViewById(R.id.message_fragment_rv);
    }



    /** No request serves messages, so there is no page to load. */
    @Override
    public void loadData(boolean isLoadMore) {
    }

    @Override
    public void appendItems(List<String> datas) {
        // Adds a further page after the adapter's current items instead of replacing them.
        messageAdapter.appendItems(datas, this);
    }

    @Override
    public void setItems(List<String> datas) {
        // Replaces the adapter's items with this list, as on a first load or refresh.
        messageAdapter.setItems(datas, this);
    }

    /**
     * Null until initView has assigned it.
     */
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_message_fragment;
    }
}
