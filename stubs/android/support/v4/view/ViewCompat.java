package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's ViewCompat (not served on Maven Central): only the member
 * GraphView calls, handed on to the platform View.
 */
public class ViewCompat {

	/**
	 * Always calls the API 16 View method, unlike the support library, which falls back to
	 * postInvalidate on older platforms.
	 */
	public static void postInvalidateOnAnimation(View view) {
		view.postInvalidateOnAnimation();
	}
}
