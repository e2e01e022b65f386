/*
 * Exercises the car-service, maintenance-type, maintenance-node, check-report, check-item,
 * check-unit, maintenance-item, maintain-record and mechanic-app-resource services. Rows come in
 * through service add methods, which write the generated id back onto the object, or through raw
 * inserts on db when a test needs exact column values. One test runs an add, read, update, read,
 * delete, read cycle for eight entity kinds inside a single Spring transaction, so each later read
 * happens in the same transaction as the writes before it.
 */
package com.melvavio.catalog;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.melvavio.ContextTest;
import com.melvavio.model.CarBaoyangNode;
import com.melvavio.model.CarService;
import com.melvavio.model.MaintainRecord;
import com.melvavio.model.MaintainType;
import com.melvavio.model.MechanicAppResource;
import com.melvavio.model.c.checkreport.BaoyangItem;
import com.melvavio.model.c.checkreport.CarBaoyangItem;
import com.melvavio.model.c.checkreport.CheckItem;
import com.melvavio.model.c.checkreport.CheckItemDefine;
import com.melvavio.model.c.checkreport.CheckReport;
import com.melvavio.model.c.checkreport.CheckUnit;
import com.melvavio.service.CarBaoyangNodeService;
import com.melvavio.service.CarServiceManager;
import com.melvavio.service.MaintainRecordService;
import com.melvavio.service.MaintainTypeService;
import com.melvavio.service.MechanicAppResourceService;
import com.melvavio.service.c.checkreport.BaoyangItemService;
import com.melvavio.service.c.checkreport.CarBaoyangItemService;
import com.melvavio.service.c.checkreport.CheckItemDefineService;
import com.melvavio.service.c.checkreport.CheckItemService;
import com.melvavio.service.c.checkreport.CheckReportService;
import com.melvavio.service.c.checkreport.CheckUnitService;

/**
 * 车服务、保养类型、保养节点、体检报告、技师 App 资源
 */
public class MaintenanceDataTest extends ContextTest {
	@Autowired
	CarServiceManager carServiceManager;
	@Autowired
	MaintainTypeService maintainTypeService;
	@Autowired
	CarBaoyangNodeService nodeService;
	@Autowired
	CheckReportService reportService;
	@Autowired
	CheckItemService itemService;
	@Autowired
	CheckItemDefineService defineService;
	@Autowired
	CheckUnitService unitService;
	@Autowired
	BaoyangItemService baoyangItemService;
	@Autowired
	CarBaoyangItemService carBaoyangItemService;
	@Autowired
	MechanicAppResourceService resourceService;
	@Autowired
	MaintainRecordService recordService;

	@Before
	public void setUp() {
		clean("eby_car_service", "eby_maintain_type", "eby_maintain_type_product_service", "eby_car_baoyang_node", "eby_check_report",
				"eby_check_items", "eby_check_item_define", "eby_check_unit", "eby_baoyang_item", "eby_car_baoyang_item", "eby_mechanic_app_resource");
	}

	@Test
	public void carServicesAndMaintainTypes() {
		// Inserted with raw SQL so each column can be checked: master 1 must read back as
		// isMaster() true, and binding_services "2,3" as the same string.
		db.update("insert into eby_car_service(name, type, category_id, description, binding_services, master, product_id)"
				+ " values ('小保养', 1, 12, '机油+机滤', '2,3', 1, 77)");
		CarService s = carServiceManager.getAllCarService().get(0);
		assertEquals("2,3", s.getBindingServices());
		assertTrue(s.isMaster());
		assertEquals(77, s.getProductId());
		assertEquals(12, s.getCategoryId());

		db.update("insert into eby_maintain_type(id, name, nocate, open_city, serving_poses, is_open) values"
				+ " (1, '小保养', 0, '10,21', 3, 1), (2, '大保养', 0, null, 2, 1), (3, '空调', 1, '', 1, 0)");
		db.update("insert into eby_maintain_type_product_service(maintance_type_id, product_service_id) values (1, 55)");
		// City 21 appears only in type 1's list yet two types match, and city 99 appears in no
		// list yet one matches. So the query also accepts at least one type without a listed city;
		// which of types 2 and 3 that is depends on how the service treats null, empty, nocate and
		// is_open.
		List<MaintainType> open = maintainTypeService.selectMaintainTypesByCityId(21);
		assertEquals(2, open.size());
		assertEquals(1, maintainTypeService.selectMaintainTypesByCityId(99).size());
		// getAllMaintainTypeMap is keyed by type id, so get(1) is the '小保养' row with serving_poses
		// 3.
		assertEquals(3, maintainTypeService.getAllMaintainTypeMap().get(1).getServingPoses());
		assertEquals(55, maintainTypeService.getMaintainTypeProductService(1).get(0).getProductServiceId());

		CarBaoyangNode node = new CarBaoyangNode();
		node.setCarModelId(9);
		node.setBaoyang("{}");
		nodeService.addCarBaoyangNode(node);
		// Looking the node up by car model id 9 must return the row just added.
		assertEquals(node.getId(), nodeService.getCarBaoyangNodeByModel(9).getId());
	}

	@Test
	public void checkReport() {
		CheckReport first = new CheckReport();
		first.setOrderId(8);
		first.setCarPlateNumber("京A12345");
		reportService.addCheckReport(first);
		CheckReport last = new CheckReport();
		last.setOrderId(8);
		last.setSuggestion("更换刹车片");
		last.setMaintainTime(new Date());
		reportService.addCheckReport(last);
		// Both reports belong to order 8 and only the later one has a suggestion, so
		// getCheckReportByOrder returns the later row; order 9 has no report and gives null.
		assertEquals("更换刹车片", reportService.getCheckReportByOrder(8).getSuggestion());
		assertNull(reportService.getCheckReportByOrder(9));
		// With two reports in the table and one row per page, page argument 1 must select the
		// later report.
		assertEquals(last.getId(), reportService.getByPage(1, 1).get(0).getId());
		assertEquals(2, reportService.countAll());

		CheckItem item = new CheckItem();
		item.setCheckReportId(last.getId());
		item.setCheckItemName("刹车片");
		item.setCheckItemUnitValue("2mm");
		itemService.addCheckItem(item);
		// Items hang off a report by id: the later report has one item and the first has none, so
		// its list is empty rather than null.
		assertEquals("2mm", itemService.getCheckReportItems(last.getId()).get(0).getCheckItemUnitValue());
		assertTrue(itemService.getCheckReportItems(first.getId()).isEmpty());

		CheckItemDefine define = new CheckItemDefine();
		define.setName("刹车片厚度");
		defineService.addCheckItemDefine(define);
		assertEquals("刹车片厚度", defineService.getCheckItemDefine(define.getId()).getName());

		CheckUnit unit = new CheckUnit();
		unit.setCheckItemUnitName("厚度");
		unit.setCheckItemUnitSpan("mm");
		unit.setCheckItemUnitType(1);
		unit.setCheckItemUnitSelectType(2);
		// check accepts unit type 1 with select type 2 and, with nothing else changed, rejects
		// select type 3.
		assertTrue(unitService.check(unit));
		unitService.addCheckUnit(unit);
		assertEquals("mm", unitService.getByPage(1, 10).get(0).getCheckItemUnitSpan());
		unit.setCheckItemUnitSelectType(3);
		assertFalse(unitService.check(unit));

		// This item is looked up by its chebao id 5, not by its own id.
		BaoyangItem by = new BaoyangItem();
		by.setName("机油");
		by.setChebaoId(5);
		baoyangItemService.addBaoyangItem(by);
		assertEquals(by.getId(), baoyangItemService.getBaoyangItemByCheBao(5).getId());
		CarBaoyangItem cby = new CarBaoyangItem();
		cby.setCarModelId(9);
		cby.setBaoyangItemId(by.getId());
		// lifeCircle is a string, so "5000" is compared as text.
		cby.setLifeCircle("5000");
		carBaoyangItemService.addCarBaoyangItem(cby);
		assertEquals("5000", carBaoyangItemService.getCarBaoyangItem(cby.getId()).getLifeCircle());
	}

	/** 同一事务里读过一行后改它、删它，再读须见到改动 */
	@Test
	public void updateAndDeleteInTransaction() {
		// The template runs on a DataSourceTransactionManager over db's DataSource, so service
		// calls join this transaction only if they use that same DataSource; an AssertionError
		// thrown in the callback rolls it back.
		new TransactionTemplate(new DataSourceTransactionManager(db.getDataSource())).executeWithoutResult(st -> {
			CarBaoyangItem cby = new CarBaoyangItem();
			carBaoyangItemService.addCarBaoyangItem(cby);
			// The result is dropped on purpose: this read makes the assertion below the second
			// read of the same id within the transaction.
			carBaoyangItemService.getCarBaoyangItem(cby.getId());
			cby.setLifeCircle("8000");
			carBaoyangItemService.updateCarBaoyangItem(cby);
			assertEquals("8000", carBaoyangItemService.getCarBaoyangItem(cby.getId()).getLifeCircle());
			carBaoyangItemService.deleteCarBaoyangItem(cby.getId());
			assertNull(carBaoyangItemService.getCarBaoyangItem(cby.getId()));

			CheckUnit unit = new CheckUnit();
			unitService.addCheckUnit(unit);
			unitService.getCheckUnit(unit.getId());
			unit.setCheckItemUnitSpan("mm");
			unitService.updateCheckUnit(unit);
			assertEquals("mm", unitService.getCheckUnit(unit.getId()).getCheckItemUnitSpan());
			unitService.deleteCheckUnit(unit.getId());
			assertNull(unitService.getCheckUnit(unit.getId()));

			MaintainRecord rec = new MaintainRecord();
			recordService.addMaintainRecord(rec);
			recordService.getMaintainRecord(rec.getId());
			rec.setCarMileage(15000);
			recordService.updateMaintainRecord(rec);
			// A delta of 0 makes this an exact comparison with 15000.
			assertEquals(15000, recordService.getMaintainRecord(rec.getId()).getCarMileage(), 0);
			recordService.deleteMaintainRecord(rec.getId());
			assertNull(recordService.getMaintainRecord(rec.getId()));

			CheckReport report = new CheckReport();
			reportService.addCheckReport(report);
			reportService.getCheckReport(report.getId());
			report.setSuggestion("更换刹车片");
			reportService.updateCheckReport(report);
			assertEquals("更换刹车片", reportService.getCheckReport(report.getId()).getSuggestion());
			reportService.deleteCheckReport(report.getId());
			assertNull(reportService.getCheckReport(report.getId()));

			CheckItem item = new CheckItem();
			itemService.addCheckItem(item);
			itemService.getCheckItem((int) item.getId());
			item.setCheckItemUnitValue("2mm");
			itemService.updateCheckItem(item);
			assertEquals("2mm", itemService.getCheckItem((int) item.getId()).getCheckItemUnitValue());
			itemService.deleteCheckItem((int) item.getId());
			assertNull(itemService.getCheckItem((int) item.getId()));

			CarBaoyangNode node = new CarBaoyangNode();
			nodeService.addCarBaoyangNode(node);
			nodeService.getCarBaoyangNode(node.getId());
			node.setBaoyang("{}");
			nodeService.updateCarBaoyangNode(node);
			assertEquals("{}", nodeService.getCarBaoyangNode(node.getId()).getBaoyang());
			nodeService.deleteCarBaoyangNode(node.getId());
			assertNull(nodeService.getCarBaoyangNode(node.getId()));

			CheckItemDefine define = new CheckItemDefine();
			defineService.addCheckItemDefine(define);
			// There is no get-by-id for defines, so the whole list serves as the read; get(0) and
			// the isEmpty check assume this define is the only row in its table.
			defineService.getAllCheckItemDefine();
			define.setName("刹车片厚度");
			defineService.updateCheckItemDefine(define);
			assertEquals("刹车片厚度", defineService.getAllCheckItemDefine().get(0).getName());
			defineService.deleteCheckItemDefine(define.getId());
			assertTrue(defineService.getAllCheckItemDefine().isEmpty());

			MechanicAppResource r = new MechanicAppResource();
			resourceService.addMechanicAppResource(r);
			resourceService.getMechanicAppResource(r.getId());
			r.setResourceUrl("http://127.0.0.1/mechanic.apk");
			resourceService.updateMechanicAppResource(r);
			assertEquals("http://127.0.0.1/mechanic.apk", resourceService.getMechanicAppResource(r.getId()).getResourceUrl());
			resourceService.deleteMechanicAppResource(r.getId());
			assertNull(resourceService.getMechanicAppResource(r.getId()));
		});
	}

	@Test
	public void appResources() {
		MechanicAppResource r = new MechanicAppResource();
		r.setResourceType(1);
		r.setResourceName("mechanic.apk");
		r.setResourceUrl("http://127.0.0.1/mechanic.apk");
		r.setMd5Code("0cc175b9c0f1b6a831c399e269772661");
		r.setVersion(3);
		resourceService.addMechanicAppResource(r);
		MechanicAppResource got = resourceService.getMechanicAppResourceByType(1);
		assertEquals("mechanic.apk", got.getResourceName());
		assertEquals(3, got.getVersion());
		// createTime is never set on the object, so the non-null value comes from the add path or
		// the table.
		assertNotNull(got.getCreateTime());
	}
}
