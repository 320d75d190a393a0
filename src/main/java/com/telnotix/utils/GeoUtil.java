/*
 * Works out and formats the distance between two stored coordinates, and maps text to a category
 * id. distanceBetween converts each coordinate to radians, applies a flat-earth approximation and
 * hands the metres to formatDistance as a string. formatDistance picks metres or kilometres.
 */
package com.telnotix.utils;

import android.text.TextUtils;

import com.telnotix.base.model.LOCATION;

import java.util.ArrayList;

import com.telnotix.base.model.CategoryNode;

/**
 * Does geo-spatial calculations from a reference point
 */
public class GeoUtil {
	static double piValue = 3.14159265359;
	static double twoPi = 6.28318530712;
	static double degreesToRadians = 0.01745329252;
	static double earthRadius = 6370693.5;
	
	/**
	 * 格式化距离，空值返回0m
	 * 
	 * @param distance
	 *            格式化km和m
	 */
	public static String formatDistance(String distance) {
		String sDistance = "0m";
		if (!TextUtils.isEmpty(distance)) {
			float fDistance = PriceUtils.parsePrice(distance);
			// If parsePrice yields 350.7, the cast truncates it to "350m".
			if (fDistance < 1000) {
				sDistance = (int) fDistance + "m";
			} else {
				// At 1000 or more the value is divided by 1000, and PriceUtils formats it before
				// "km" is appended.
				sDistance = PriceUtils.formatPrice(fDistance / ((float) 1000)) + "km";
			}
		}
		return sDistance;
	}

	/******************************************************************************
	 *
	 *	功能描述：根据店铺经纬度判读距离


	 ******************************************************************************/
	public static String distanceBetween(LOCATION location1, LOCATION location2) {
		String res = "0km";


		// A coordinate that is not numeric throws NumberFormatException, which this catch does not
		// cover.
		try {

			double longitude1 = Double.parseDouble(location1.getLongitude()) * degreesToRadians;
			double latitude1 =Double.parseDouble(location1.getLatitude()) * degreesToRadians;
			double longitude2 = Double.parseDouble(location2.getLongitude()) * degreesToRadians;
			double latitude2 =Double.parseDouble(location2.getLatitude()) * degreesToRadians;

			// The longitude gap is wrapped into [-π, π] so that points on either side of the ±180°
			// line come out close together.
			double x = longitude1 - longitude2;
			if (x > GeoUtil.piValue) {
				x = GeoUtil.twoPi - x;
			} else if (x < -GeoUtil.piValue) {
				x = x + GeoUtil.twoPi;
			}
			// East-west arc length shrinks with the cosine of the latitude; only the first point's
			// latitude is used.
			x = x * (GeoUtil.earthRadius * Math.cos(latitude1));
			double y = (latitude1 - latitude2) * GeoUtil.earthRadius;
			// For two equator points 0.01° of longitude apart, x is about 1111.9 and y is 0, so
			// the km branch of formatDistance is taken.
			res = formatDistance(Math.sqrt(x * x + y * y)+"");

		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return res;

	}



	public static String findMatchingValue(String inputString, ArrayList<CategoryNode> dataArray)  {

		String val = "";
		// The first node whose name occurs inside inputString wins. If nothing matches, an empty
		// string is returned.
		for (int i = 0; i < dataArray.size(); i++) {
			if (inputString.contains(dataArray.get(i).getName())) {
				val = dataArray.get(i).getCategoryId() + "";
				break;
			}
		}
		return val;
	}


}
