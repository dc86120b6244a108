package app.common;

import b.b.m0;

public class IntArrayHolder {

    public int[] values;

    /**
     * Stores the caller's array itself, so later edits to it show here.
     */
    public IntArrayHolder(@m0 int[] values) {
        this.values = values;
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }


}
