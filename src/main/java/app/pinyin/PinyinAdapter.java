/*
 * Backs a ListView with a list of PinyinEntity, showing each name and, on the first row for each
 * initial letter, a header with that row's pinyin. A section is the character code of the
 * uppercased first pinyin letter. getView asks getSectionForPosition for the row's section and
 * getPositionForSection for that section's first row, and shows the header only when the two
 * match. Because the header falls on the first row with each initial, rows sharing an initial form
 * one labelled block only when the list is grouped, as sorting with PinyinComparator does. setData
 * swaps the list and refreshes the view.
 */
package app.pinyin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalvatro.ajin.R;

import java.util.List;

public class PinyinAdapter extends BaseAdapter  implements SectionIndexer  {
	/**
	 * Must be non-null before the list draws, because getCount calls size() on it.
	 */
	public List<PinyinEntity> data = null;
	public Context context;

	public PinyinAdapter(Context context, List<PinyinEntity> list) {
		this.context = context;
		this.data = list;
	}
	
	public void setData(List<PinyinEntity> list){
		this.data = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		// This local data shadows the field and holds the entity for this row.
		final PinyinEntity data = this.data.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.pinyin_item, null);
			
			viewHolder.title = (TextView) view.findViewById(R.id.title);
			viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);
			
			// Storing the holder in the tag lets recycled rows skip findViewById.
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		int section = getSectionForPosition(position);
		
      // With pinyin "B", "B", "C", rows 0 and 2 show a header and row 1 does not.
      if(position == getPositionForSection(section)) {
    	   viewHolder.catalog.setVisibility(View.VISIBLE);
    	   // The header shows the whole pinyin string, not just its first letter.
    	   viewHolder.catalog.setText(data.getPinyin());
      }else {
    	  // Hiding the header matters for recycled views that showed one earlier.
    	  viewHolder.catalog.setVisibility(View.GONE);
      }
		
		
		viewHolder.title.setText(this.data.get(position).getName());
		return view;
		
	}
	
	public static final class ViewHolder {
		public TextView catalog;//拼音数据
		public TextView title;//名称
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * 根据列表的Position获取对应的语言字母的ASCII值
	 */
	@Override
	public int getSectionForPosition(int position) {
		// Returns a char code, so "bei" gives 66 ('B'). An empty or null pinyin throws.
		return data.get(position).getPinyin().toUpperCase().charAt(0);
	}

	/**
	 * 根据ASCII值来获取在列表中出现的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// A linear scan on every call, and getView calls it once per row.
		for (int i = 0; i < getCount(); i++) {
			char head = data.get(i).getPinyin().toUpperCase().charAt(0);
			if (head == section) {
				return i;
			}
		}
		// -1 means no row starts with that section.
		return -1;
	}


}
