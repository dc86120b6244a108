/*
 * Checked exception whose printStackTrace prints the usual trace and then passes getMessage() to
 * ToastUtils.c.
 */
package d.r.a.error;

import com.blankj.utilcode.util.ToastUtils;

public class ToastException extends Exception {

	public ToastException(String message) {
		super(message);
	}


	@Override
	public void printStackTrace() {
		super.printStackTrace();
		ToastUtils.c(getMessage());
	}



	public ToastException(String message, Throwable cause) {
		super(message, cause);
	}



}
