// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: named by the listener interface only;
// the stand-in GeoCoder makes no reverse look-ups.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
