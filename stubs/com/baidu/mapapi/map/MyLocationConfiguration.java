// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration (no registry
// serves the SDK): only its display-mode enum is used.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL
	}
}
