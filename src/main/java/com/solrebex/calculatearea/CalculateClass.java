/*
 * Static helpers: a triangle's area from its three sides, the distance between two points, and
 * splitting a value into up to three stored units.
 */
package com.solrebex.calculatearea;

public class CalculateClass {
    // Heron's formula for a triangle given its three side lengths
    public static double Calculate(Double sideOneLen, Double sideTwoLen, Double sideThreeLen) {
        // Sides 3, 4, 5 give s = 6 and 6*3*2*1 = 36, so the area is 6; sides that cannot form a
        // triangle make the product negative, and Math.sqrt returns NaN.
        double s = (sideOneLen + sideTwoLen + sideThreeLen) / 2;
        return Math.sqrt(s * (s - sideOneLen) * (s - sideTwoLen) * (s - sideThreeLen));
    }

    //    ! getting the length between 2 points
    public static double lengthCoordinates(double x1, double y1, double x2, double y2) {
        // Points (0,0) and (3,4) give sqrt(9 + 16) = 5.
        return Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
    }

//    ! Splits a value into the three stored category units

    public static double[] details(double value) {

        // Each unit size is read as text, with "1" used when the key is absent; stored text that
        // is not a number makes parseDouble throw NumberFormatException.
        double category1 = Double.parseDouble(ResultActivity.sp.getString("category1Value", "1"));
        double category2 = Double.parseDouble(ResultActivity.sp.getString("category2Value", "1"));
        double category3 = Double.parseDouble(ResultActivity.sp.getString("category3Value", "1"));

        double[] arr = {0.0, 0.0 , 0.0};
        // A part is floored only when a later unit differs from 1, so the last meaningful part
        // keeps the fraction.
        if(category2 == 1 && category3 == 1)
        {
            arr[0] = (value / category1);
        }
        else
        {
            arr[0] = Math.floor(value / category1);
        }

        if(category3 == 1)
        {
            arr[1] = ((value - arr[0]*category1) / category2);
        }
        else
        {
            arr[1] = Math.floor((value - arr[0]*category1) / category2);
        }
        // With value 250 and units 100, 10 and 1: the first part is floor(2.5) = 2, the second is
        // (250 - 200) / 10 = 5, and this one is 0.
        arr[2] = (value - (arr[0]*category1) - (arr[1]*category2)) / category3;

        return arr;
    }
}
