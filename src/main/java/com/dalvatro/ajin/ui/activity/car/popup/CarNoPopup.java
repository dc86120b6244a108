/*
 * Plate region picker that needs a confirm step. The constructor lays 31 province abbreviations
 * out in a seven-column grid. A tap only records the choice and highlights that cell; the submit
 * button, shown through setSubmitListener, passes the recorded abbreviation to the listener and
 * calls a on the popup. If nothing has been chosen yet, submit shows a toast instead. The selected
 * row index lives in the adapter, while the selected text lives in the popup.
 */
package com.dalvatro.ajin.ui.activity.car.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 归属地
 */
public class CarNoPopup extends BaseCarPopup{

    public final OnProvinceSelectListener listener;
    /**
     * Null until the first tap, and overwritten by each later tap, so the last tap wins.
     */
    public String selectedProvince;
    public CarNoPopup(Context context, OnProvinceSelectListener listener) {
        super(context);
        this.listener = listener;

        List<String> cityData = new ArrayList<>();
        cityData.add("京");
        cityData.add("津");
        cityData.add("沪");
        cityData.add("渝");
        cityData.add("冀");
        cityData.add("豫");
        cityData.add("云");
        cityData.add("辽");
        cityData.add("黑");
        cityData.add("湘");
        cityData.add("皖");
        cityData.add("鲁");
        cityData.add("新");
        cityData.add("苏");
        cityData.add("浙");
        cityData.add("赣");
        cityData.add("鄂");
        cityData.add("桂");
        cityData.add("甘");
        cityData.add("晋");
        cityData.add("蒙");
        cityData.add("陕");
        cityData.add("吉");
        cityData.add("闽");
        cityData.add("贵");
        cityData.add("粤");
        cityData.add("青");
        cityData.add("藏");
        cityData.add("川");
        cityData.add("宁");
        cityData.add("琼");

        ProvinceAdapter adapter = new ProvinceAdapter(d());
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                selectedProvince = adapter.getItem(position);
                // Every holder compares against this one index, so the adapter must be told the
                // new value before its rows are rebound.
                adapter.setSelectedPosition(position);
                // Rebinds all rows, so the cell selected before loses its highlight and the new
                // one gains it.
                adapter.notifyDataSetChanged();
            }
        });
        // Replaces the base class's picker layout manager; with 31 entries and 7 columns the grid
        // has four full rows and three cells in a fifth.
        GridLayoutManager layoutManager = new GridLayoutManager(d() , 7);
        getPickerView().setLayoutManager(layoutManager);
        getPickerView().setAdapter(adapter);
        adapter.setItems(cityData);
        // This also makes the submit view visible, since setSubmitListener shows it.
        setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for both null and "", so submitting before any tap
                // reaches the toast branch.
                if(TextUtils.isEmpty(selectedProvince)){
                    ToastUtils.c("请选择车牌归属地");
                }else {
                    // The listener may be null; a still runs after a valid choice even then.
                    if (null != listener) {
                        listener.onSelected(selectedProvince);
                    }
                    a();
                }

            }
        });
    }

    @Override
    public String getTitleText(){
        return "车牌归属地";
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {

    }

    public interface OnProvinceSelectListener {

        void onSelected(String taskType);
    }

    public final static class ProvinceAdapter extends PagedAdapter<String> {

        /**
         * -1 matches no position, so no cell is highlighted before the first tap.
         */
        public int selectedPosition = -1;
        public void setSelectedPosition(int selectedPosition){
            this.selectedPosition = selectedPosition;
        }
        public ProvinceAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ProvinceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProvinceHolder();
        }

        public final class ProvinceHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public RTextView nameView;
            public ProvinceHolder() {
                super(R.layout.car_no_item);
                initView();
            }

            private void initView(){
                nameView = findViewById(R.id.car_proof_5_et_carNo);
            }

            @Override
            public void c(int position) {
               // The selected state is set on every bind because holders are reused; otherwise a
               // recycled cell could keep an old highlight.
               if(position == selectedPosition){
                   nameView.setSelected(true);
               }else {
                   nameView.setSelected(false);
               }
               // The text is set after the state, and every cell shows its abbreviation whether or
               // not it is selected.
               nameView.setText(getItem(position));
            }
        }
    }
}
