/*
 * Checks BeijingGeo's numbering of the 15×15 grid, its neighbour lists and the step count between
 * cells, and FiveCircle's point-in-ring test on two points.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.orderassign.BeijingGeo;
import com.melvavio.model.orderassign.FiveCircle;
import com.melvavio.model.orderassign.Point;

import org.junit.Test;

/**
 * 北京 15×15 的 geohash 格子与五环
 */
public class GeoTest extends DispatchTest {

	@Test
	public void beijingCellsAndFifthRing() {
		// 中心格 113，四周格子编号依次加减
		assertEquals(113, BeijingGeo.getPointGeoNum(BeijingGeo.BEIJING_CENTER_LATITUDE, BeijingGeo.BEIJING_CENTER_LONGITUDE));
		// A point far outside the grid gets 500 rather than a cell number.
		assertEquals(500, BeijingGeo.getPointGeoNum(31.2, 121.5));
		assertTrue(BeijingGeo.getAroundGeoNums(209).contains(225));
		assertEquals(8, BeijingGeo.getAroundGeoNums(113).size());
		// Cell 225 has only 3 neighbours, while the interior cell 113 has 8.
		assertEquals(3, BeijingGeo.getAroundGeoNums(225).size());
		assertEquals(15, BeijingGeo.stepsBetween(1, 30));

		FiveCircle fiveCircle = new FiveCircle();
		assertTrue(fiveCircle.isInFiveCircle(new Point(39.915119, 116.403963)));
		assertFalse(fiveCircle.isInFiveCircle(new Point(40.057148, 116.619507)));
	}
}
