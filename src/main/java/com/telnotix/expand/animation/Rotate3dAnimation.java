/*
 * Rotates a view about the vertical axis between two angles while shifting it along the camera's
 * depth axis. Each frame interpolates the angle, builds a 3D camera matrix and offsets it so the
 * turn happens about the given centre rather than the origin.
 */
package com.telnotix.expand.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

        private final float fromDegrees;
        private final float toDegrees;
        private final float centerX;
        private final float centerY;
        private final float depth;
        private final boolean reverse;
        private Camera camera;

        public Rotate3dAnimation(float fromDegrees, float toDegrees,
                                 float centerX, float centerY, float depth, boolean reverse) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.centerX = centerX;
            this.centerY = centerY;
            this.depth = depth;
            this.reverse = reverse;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The camera is only created here, so applyTransformation relies on initialize having
            // run first.
            camera = new Camera();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float fromDegrees = this.fromDegrees;
            // The angle is linear in the interpolated time, e.g. from 90 to 0 at time 0.5 gives 45
            // degrees.
            float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

            final float centerX = this.centerX;
            final float centerY = this.centerY;
            final Camera camera = this.camera;

            final Matrix matrix = t.getMatrix();

            camera.save();
            // With reverse set, the depth offset grows from 0 to depth; otherwise it shrinks from
            // depth to 0, e.g. depth 100 at time 0.25 gives 75.
            if (reverse) {
                camera.translate(0.0f, 0.0f, depth * interpolatedTime);
            } else {
                camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
            }
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            // Restoring undoes this frame's translate and rotate, so the next frame starts from
            // the saved camera state instead of accumulating.
            camera.restore();

            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
