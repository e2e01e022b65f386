/*
 * Tests channel groups, which form a tree through parentId; group members, which tie a channel id
 * (ssId) to a group; and automatic filing of a channel into a group from the name of its top-level
 * channel. Channels are created through ChannelTest.channel. From the results shown, a channel
 * files under a group below parent 1: grandchild 2000001 under top channel 北京师傅-张 lands in 北京技师, a
 * type 1 channel with a region lands in the region name plus 活动, and a name without a dash is not
 * filed.
 */
package com.melvavio.statistics;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.StatisticGroup;
import com.melvavio.model.StatisticGroupDetail;
import com.melvavio.model.Statistics;
import com.melvavio.service.StatisticGroupDetailService;
import com.melvavio.service.StatisticGroupService;
import com.melvavio.service.StatisticsService;

/**
 * 渠道组树、组成员，以及按顶级渠道名把渠道归入渠道组
 */
public class ChannelGroupTest extends ContextTest {
	@Autowired
	StatisticGroupService groupService;
	@Autowired
	StatisticGroupDetailService detailService;
	@Autowired
	StatisticsService statisticsService;

	@Before
	public void setUp() {
		clean("eby_statistics", "eby_statistic_group", "eby_statistic_group_detail");
		// Region 9101 is deleted up front because fileChannelIntoGroupOfItsTopChannel inserts it
		// with that fixed id.
		db.update("delete from eby_region where id = 9101");
	}

	private StatisticGroup group(String name, int parentId) {
		StatisticGroup g = new StatisticGroup();
		g.setGroupName(name);
		g.setParentId(parentId);
		groupService.addStatisticGroup(g);
		return g;
	}

	private StatisticGroupDetail detail(int groupId, int ssId) {
		StatisticGroupDetail d = new StatisticGroupDetail();
		d.setGroupId(groupId);
		d.setSsId(ssId);
		detailService.addStatisticGroupDetail(d);
		return d;
	}

	private List<StatisticGroupDetail> detailsOf(int ssId) {
		return detailService.getStatisticGroupDetailsBySSList(Arrays.asList(ssId));
	}

	@Test
	public void groupsAndDetails() {
		// root has parent 0, making it the only first-class group; A and B sit under it.
		StatisticGroup root = group("全部", 0);
		StatisticGroup a = group("A", root.getId());
		StatisticGroup b = group("B", root.getId());
		assertEquals(1, groupService.getFirstClassStatisticGroups().size());
		assertEquals(2, groupService.getStatisticGroupsByParentId(root.getId()).size());
		// The unknown id 999 is skipped, and a null id list gives an empty list rather than an
		// error.
		assertEquals(2, groupService.getStatisticGroups(Arrays.asList(a.getId(), b.getId(), 999)).size());
		assertTrue(groupService.getStatisticGroups(null).isEmpty());
		assertEquals(b.getId(), groupService.getStatisticGroupByNameParentId("B", root.getId()).getId());
		// Name lookup is scoped to a parent: B exists under root but not at parent 0.
		assertNull(groupService.getStatisticGroupByNameParentId("B", 0));
		b.setGroupName("B2");
		groupService.updateStatisticGroup(b);
		assertEquals("B2", groupService.getStatisticGroup(b.getId()).getGroupName());
		groupService.deleteStatisticGroup(b.getId());
		// After B is deleted, root and A remain.
		assertEquals(2, groupService.getAllStatisticGroups().size());

		StatisticGroupDetail d1 = detail(a.getId(), 11);
		detail(a.getId(), 12);
		detail(a.getId(), 13);
		StatisticGroupDetail d4 = detail(b.getId(), 11);
		assertEquals(3, detailService.getAllStatisticGroupDetails(a.getId()).size());
		assertEquals(2, detailService.getStatisticGroupDetails(Arrays.asList(d1.getId(), d4.getId())).size());
		assertEquals(4, detailService.getStatisticGroupDetailsByGroupIds(Arrays.asList(a.getId(), b.getId())).size());
		// Group ids come back once each, in this order: ss 11 is in A and B and ss 12 only in A,
		// giving [A, B].
		assertEquals(Arrays.asList(a.getId(), b.getId()), detailService.getGroupIdsBySsIds(Arrays.asList(11, 12)));
		assertEquals(2, detailsOf(11).size());

		// Removes A's members for ss 11 and 12, leaving ss 13 in A; B's ss 11 row is untouched.
		detailService.deleteByGroupIdAndSSId(a.getId(), Arrays.asList(11, 12));
		assertEquals(1, detailService.getAllStatisticGroupDetails(a.getId()).size());
		d4.setSsId(14);
		detailService.updateStatisticGroupDetail(d4);
		assertEquals(14, detailService.getStatisticGroupDetail(d4.getId()).getSsId());
		detailService.deleteStatisticGroupDetail(d4.getId());
		// After d4 is deleted, only A's ss 13 member is left.
		assertEquals(1, detailService.getAllStatisticGroupDetails().size());
	}

	@Test
	public void fileChannelIntoGroupOfItsTopChannel() {
		// Group 1 needs a fixed id because the filing groups are created under parent 1; the
		// second 北京技师 under parent 2 must not be chosen.
		db.update("insert into eby_statistic_group (id, group_name, parent_id) values (1, '渠道', 0)");
		StatisticGroup worker = group("北京技师", 1);
		StatisticGroup sales = group("上海销售", 1);
		group("北京技师", 2);
		Statistics top = ChannelTest.channel(statisticsService, 102, "北京师傅-张", 0, 0, 1);
		ChannelTest.channel(statisticsService, 1020001, "张1", 102, 0, 1);
		Statistics grandChild = ChannelTest.channel(statisticsService, 2000001, "张11", 1020001, 0, 1);

		// Filing follows the grandchild up to top channel 102; adding twice still leaves one
		// member row.
		detailService.addGroupDetailBySS(grandChild);
		detailService.addGroupDetailBySS(grandChild);
		List<StatisticGroupDetail> ds = detailsOf(2000001);
		assertEquals(1, ds.size());
		assertEquals(worker.getId(), ds.get(0).getGroupId());
		assertEquals("北京技师", ds.get(0).getGroupName());

		// 顶级渠道改名后，名称截到“销售”为止
		top.setName("上海销售员-李");
		statisticsService.updateStatistics(top);
		// updateGroupDetailBySS moves the existing member instead of adding another, so the count
		// stays 1.
		detailService.updateGroupDetailBySS(grandChild);
		ds = detailsOf(2000001);
		assertEquals(1, ds.size());
		assertEquals("上海销售", ds.get(0).getGroupName());
		assertEquals(sales.getId(), ds.get(0).getGroupId());

		// 网络投放渠道归入“城市名+活动”
		db.update("insert into eby_region (id, region_name) values (9101, '北京')");
		StatisticGroup act = group("北京活动", 1);
		// Channel 107 is type 1 in region 9101, so it files under 北京活动, the region name plus 活动.
		ChannelTest.channel(statisticsService, 107, "网络", 0, 1, 9101);
		detailService.addGroupDetailBySS(statisticsService.getStatistics(107));
		assertEquals(act.getId(), detailsOf(107).get(0).getGroupId());

		// 名称不是两段的渠道不归组
		ChannelTest.channel(statisticsService, 103, "无横线", 0, 0, 1);
		detailService.addGroupDetailBySS(statisticsService.getStatistics(103));
		assertTrue(detailsOf(103).isEmpty());
	}
}
