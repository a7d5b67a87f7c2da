// Stand-in for the Baidu map SDK's MapPoi: a labelled place on the map. The plain map view of this
// stand-in shows no places, so none is ever made.
package com.baidu.mapapi.map;

public class MapPoi {
}
