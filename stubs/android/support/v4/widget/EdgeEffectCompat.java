package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

/**
 * Stand-in for the support library's EdgeEffectCompat (not served on Maven Central): only the
 * members GraphView calls, handed on to the platform EdgeEffect.
 */
public class EdgeEffectCompat {

	private final EdgeEffect edgeEffect;

	public EdgeEffectCompat(Context context) {
		edgeEffect = new EdgeEffect(context);
	}

	public void setSize(int width, int height) {
		edgeEffect.setSize(width, height);
	}

	public boolean isFinished() {
		return edgeEffect.isFinished();
	}

	public boolean onPull(float deltaDistance) {
		edgeEffect.onPull(deltaDistance);
		return true;
	}

	public boolean onRelease() {
		edgeEffect.onRelease();
		return edgeEffect.isFinished();
	}

	public boolean draw(Canvas canvas) {
		return edgeEffect.draw(canvas);
	}
}
