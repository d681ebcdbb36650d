/*
 * Maps animation progress to eased output along a cubic Bezier curve from (0,0) to (1,1) with two
 * control points. getInterpolation first inverts the x polynomial with Newton's method, then
 * evaluates the y polynomial at the parameter found. The coefficient fields are scratch state
 * rewritten on every sample, so concurrent calls on one instance overwrite each other's values.
 */
package com.selvavia.core.common.utils;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator {

    protected PointF startPoint;
    protected PointF endPoint;
    protected PointF polyC = new PointF(), polyD = new PointF(), polyE = new PointF();

    /**
     * Only x is range-checked; a y outside [0,1] is accepted and makes the output overshoot that
     * range.
     */
    public BezierInterpolator(PointF startPoint, PointF endPoint) throws IllegalArgumentException {
        if (startPoint.x < 0 || startPoint.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (endPoint.x < 0 || endPoint.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    private float sampleCurveX(float t) {
        // Power-form coefficients for x(t) = C t^3 + D t^2 + E t; e.g. start (0.25,0.1) and end
        // (0.25,1) give E=0.75, D=-0.75, C=1, so x(1)=1.
        polyE.x = 3 * startPoint.x;
        polyD.x = 3 * (endPoint.x - startPoint.x) - polyE.x;
        polyC.x = 1 - polyE.x - polyD.x;

        return ((polyC.x * t + polyD.x) * t + polyE.x) * t;
    }

    /**
     * Reads the coefficients left by the last sampleCurveX call, so it must run after that call,
     * as solveForT does.
     */
    private float derivativeX(float t) {
        return polyE.x + t * (polyD.x * 2 + polyC.x * 3 * t);
    }

    /**
     * Same expansion for y, so the curve always gives 0 at t=0 and 1 at t=1.
     */
    protected float sampleCurveY(float t) {
        polyE.y = 3 * startPoint.y;
        polyD.y = 3 * (endPoint.y - startPoint.y) - polyE.y;
        polyC.y = 1 - polyE.y - polyD.y;

        return ((polyC.y * t + polyD.y) * t + polyE.y) * t;
    }

    // Newton's method: finds t whose curve x matches the given x
    protected float solveForT(float x) {
        // Starts from t = x, exact for a linear curve; since i begins at 1, at most 13 Newton
        // steps run.
        final int maxIterations = 14;
        float currentT = x;
        for (int i = 1; i < maxIterations; i++) {
            float currentX = sampleCurveX(currentT) - x;
            // Stops once x is within 0.001; if no step gets that close, the last estimate is
            // returned anyway.
            if (Math.abs(currentX) < 0.001) {
                break;
            }

            float currentSlope = derivativeX(currentT);
            currentT -= currentX / currentSlope;
        }

        return currentT;
    }

    @Override
    public float getInterpolation(float input) {
        return sampleCurveY(solveForT(input));
    }

    public BezierInterpolator(float startPointX, float startPointY, float endPointX, float endPointY) {
        this(new PointF(startPointX, startPointY), new PointF(endPointX, endPointY));
    }

    public BezierInterpolator(double startPointX, double startPointY, double endPointX, double endPointY) {
        this((float) startPointX, (float) startPointY, (float) endPointX, (float) endPointY);
    }
}
