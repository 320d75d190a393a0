/*
 * Moves a view along a parabola over 500 ms by animating translationX and translationY.
 * playParabola builds 100 keyframes per axis at fractions 0.01 to 1.00. X moves linearly, and Y
 * comes from y = ax² + bx + c, which solveCoefficients fits through the start, a point 30% of the
 * way along X, and the end. Both axes are offsets from startPos. A listener set before the call is
 * attached to the animator.
 */
package com.telnotix.module.shops.animation;

import android.view.View;

import com.telnotix.module.shopkeeper.util.AppLogger;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * 抛物线动画类
 */
public class ParabolicAnimator {

	private Animator.AnimatorListener listener;

	public ParabolicAnimator() {
	}

	public void setListener(Animator.AnimatorListener listener) {
		this.listener = listener;
	}

	/**
	 * 播放抛物线动画
	 *
	 * @param targetView 需要做动画的view
	 * @param startPos   开始位置[x,y]
	 * @param endPos     结束位置[x,y]
	 */
	public void playParabola(final View targetView, final int[] startPos, final int[] endPos) {

		Keyframe[] x_frames = new Keyframe[100];
		float fraction = 0.01f;
		for (int i = 0; i < 100; i++) {
			// The X offset grows linearly and is rounded by adding 0.5 before truncation. For a
			// start x of 100 and an end x of 300, the frame at fraction 0.5 gives (int) 100.5 =
			// 100.
			int x = (int) (0.5f + fraction * (-startPos[0] + endPos[0]));
			float trueFraction = (-i) * ((float) (startPos[0] - endPos[0]) / 100);
			AppLogger.info("frame x == " + x);
			x_frames[i] = Keyframe.ofInt(fraction, x);
			fraction = fraction + 0.01f;
		}

		PropertyValuesHolder x = PropertyValuesHolder.ofKeyframe("translationX", x_frames);
		Keyframe[] y_frames = new Keyframe[100];
		fraction = 0.01f;
		float[] points = solveCoefficients(startPos, endPos);
		for (int i = 0; i < 100; i++) {
			int stepX = (int) (startPos[0] - ((startPos[0] - endPos[0]) * fraction));
			float realStepX = startPos[0] - (i + 1) * ((float) (startPos[0] - endPos[0]) / 100);
			// Subtracting startPos[1] turns the curve's absolute y into a translation from the
			// start point. The last frame comes close to endPos[1] - startPos[1].
			y_frames[i] = Keyframe.ofInt(fraction, computeY(points, stepX) - startPos[1]);
			fraction = fraction + 0.01f;
		}

		PropertyValuesHolder y = PropertyValuesHolder.ofKeyframe("translationY", y_frames);
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(targetView, x, y).setDuration(500);
		if (listener != null) {
			animator.addListener(listener);
		}
		animator.start();
	}

	private int computeY(float[] points, int stepX) {
		// Each term is truncated to int on its own before the sum, so the result can differ by a
		// few units from truncating the full sum.
		int yfloat = (int) (points[0] * stepX * stepX) + (int) (points[1] * stepX) + (int) points[2];
		AppLogger.info("y==" + yfloat);
		return yfloat;
	}

	// 由起点、中间点、终点求抛物线 y = ax² + bx + c 的系数
	private float[] solveCoefficients(int[] startPos, int[] endPos) {
		int[] centerPos = new int[2];
		int centerX = startPos[0] - (int) ((startPos[0] - endPos[0]) * 0.3f);
		// The middle point's y is the start y minus a tenth of the end y. For example, start (100,
		// 200) and end (300, 800) give a middle point of (160, 120), above the start on screen, so
		// the path first bends upward.
		int centerY = startPos[1] - (int) (endPos[1] * 0.1f);
		centerPos[0] = centerX;
		centerPos[1] = centerY;
		float x1 = startPos[0];
		float y1 = startPos[1];
		float x2 = centerPos[0];
		float y2 = centerPos[1];
		float x3 = endPos[0];
		float y3 = endPos[1];
		float[] point = new float[3];
		float a, b, c;
		a = ((x1 - x2) * (y1 - y3) - (y1 - y2) * (x1 - x3)) / ((x1 * x1 - x3 * x3) * (x1 - x2) - (x1 * x1 - x2 * x2) * (x1 - x3));
		b = (y1 - y3 - (x1 * x1 - x3 * x3) * a) / (x1 - x3);
		c = y1 - (x1 * x1 * a) - (x1 * b);

		point[0] = a;
		point[1] = b;
		point[2] = c;
		System.out.println("a===" + a + " b===" + b + " c===" + c);
		return point;
	}
}
