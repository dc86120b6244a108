/*
 * Stores an automatic-dispatch setting for one user: an int switch, the user id, and a nested
 * config of seat count, a similar value and a start time, all ints. Fields use snake_case while
 * the accessors use camelCase, so a field-based serializer reads and writes the snake_case names.
 */
package app.bean;

public class AutoDispatch {

    public int                     automatic;
    /**
     * Null until set, so getAutomaticConfig can return null even when automatic is set.
     */
    public AutoDispatchConfig      automatic_config;
    public int                     user_id;

    public int getAutomatic() {
        return automatic;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public int getUserId() {
        return user_id;
    }

    public void setAutomatic(int automatic) {
        this.automatic = automatic;
    }

    public AutoDispatchConfig getAutomaticConfig() {
        return automatic_config;
    }

    public void setAutomaticConfig(AutoDispatchConfig automaticConfig) {
        this.automatic_config = automaticConfig;
    }

    public static class AutoDispatchConfig {

        public int     seat_num;
        public int     similar;
        public int     start_time;

        public int getSeatNum() {
            return seat_num;
        }

        public int getSimilar() {
            return similar;
        }

        public int getStartTime() {
            return start_time;
        }

        public void setSeatNum(int seatNum) {
            this.seat_num = seatNum;
        }

        public void setSimilar(int similar) {
            this.similar = similar;
        }

        public void setStartTime(int startTime) {
            this.start_time = startTime;
        }
    }
}
