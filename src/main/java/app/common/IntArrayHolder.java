/*
 * Mutable holder that stores an int array by reference, so later changes to the caller's array
 * show through the getter.
 */
package app.common;

import androidx.annotation.RawRes;

public class IntArrayHolder {

    public int[] values;

    public IntArrayHolder(@RawRes int[] values) {
        this.values = values;
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }


}
