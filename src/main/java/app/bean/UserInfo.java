/*
 * Holds a user's int id, nickname, phone, avatar and creation time; the strings stay null and the
 * id stays 0 until set. create_time keeps its snake_case field name behind camelCase accessors,
 * and no date parsing is done on it.
 */
package app.bean;

public class UserInfo {

    public int     id;
    public String  nickname;
    public String  phone;
    public String  avatar;
    public String  create_time;

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCreateTime(String createTime) {
        this.create_time = createTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
