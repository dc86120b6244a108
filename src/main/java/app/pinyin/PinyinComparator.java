/*
 * Orders entities by pinyin with ordinal, case-sensitive string comparison, putting "#" entries
 * after all others and treating them as equal to each other.
 */
package app.pinyin;

import java.util.Comparator;

/**
 * ListView比较器
 *
 */
public class PinyinComparator implements Comparator<PinyinEntity> {

	     @Override
	     public int compare(PinyinEntity o1, PinyinEntity o2) {
	    	 if (o2.getPinyin().equals("#")) {
	            return o1.getPinyin().equals("#") ? 0 : -1;
			} else if (o1.getPinyin().equals("#")) {
	            return 1;
			} else {
	            return o1.getPinyin().compareTo(o2.getPinyin());
			}
	     }

	}
