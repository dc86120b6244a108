/*
 * Holds a display name and its pinyin key: the adapter shows the name, and sorting and section
 * headers read the pinyin.
 */
package app.pinyin;

/**
 * 字母实体类 
 * 
 */
public class PinyinEntity {
    public String name;
    public String pinyin;
		
	public String getName() {
		return name;
	}
	
	public String getPinyin() {
		return pinyin;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	
}
