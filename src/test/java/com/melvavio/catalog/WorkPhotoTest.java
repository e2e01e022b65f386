/*
 * Exercises the work-photo and photo-category services on emptied tables, writing rows through the
 * services and reading them back. Photos are keyed by order and photo type, so a second upload for
 * the same pair replaces the first. Categories are summed per group. One test updates and deletes
 * a category inside a single transaction and checks that later reads see each change.
 */
package com.melvavio.catalog;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.melvavio.ContextTest;
import com.melvavio.model.WorkPhoto;
import com.melvavio.model.WorkPhotoCategory;
import com.melvavio.model.WorkPhotoGroup;
import com.melvavio.service.WorkPhotoCategoryService;
import com.melvavio.service.WorkPhotoService;

/**
 * 施工图片: 每单每类一张, 重传替换; 图片分类按组汇总
 */
public class WorkPhotoTest extends ContextTest {
	@Autowired
	WorkPhotoService photoService;
	@Autowired
	WorkPhotoCategoryService categoryService;

	@Before
	public void setUp() {
		clean("eby_work_photo", "eby_work_photo_category");
	}

	/**
	 * Builds one photo row for an order and type; addWorkPhoto is expected to replace any photo
	 * already stored for that pair.
	 */
	private void add(int orderId, int type, String photoId) {
		WorkPhoto p = new WorkPhoto();
		p.setOrderId(orderId);
		p.setPhotoType(type);
		p.setPhotoId(photoId);
		photoService.addWorkPhoto(p);
	}

	@Test
	public void reAddReplaces() {
		// Order 5 gets two type-2 uploads and one type-3 upload, so it must show 2 photos, with k2
		// having displaced k1.
		add(5, 2, "k1");
		add(5, 2, "k2");
		add(5, 3, "k3");
		add(2, 5, "k4");
		List<WorkPhoto> photos = photoService.getWorkPhotoByOrderId(5);
		assertEquals(2, photos.size());
		assertEquals("k2", photos.get(0).getPhotoId());
		assertNotNull(photos.get(0).getCreateTime());
		// Arguments are order then type: order 2, type 5 finds k4, whereas type 2, order 5 would
		// have found k2.
		assertEquals("k4", photoService.getWorkPhotoByType(2, 5).get(0).getPhotoId());
	}

	@Test
	public void categoryGroups() {
		// Group 1 appears twice and group 2 once; the group-0 entry with an empty name must not
		// form a group, so only 2 groups come back.
		String[][] cates = { { "1", "车外" }, { "1", "车外" }, { "2", "机舱" }, { "0", "" } };
		for (String[] c : cates) {
			WorkPhotoCategory cate = new WorkPhotoCategory();
			cate.setGroupId(Integer.parseInt(c[0]));
			cate.setGroupName(c[1]);
			cate.setDesc("desc");
			categoryService.addWorkPhotoCategory(cate);
		}
		List<WorkPhotoGroup> groups = categoryService.getWorkPhotoGroup();
		assertEquals(2, groups.size());
		for (WorkPhotoGroup g : groups) {
			assertEquals(g.getGroupId() == 1 ? 2 : 1, g.getCateCount());
			assertEquals(g.getGroupId() == 1 ? "车外" : "机舱", g.getGroupName());
		}
	}

	/** 同一事务里读过分类后改它、删它，再读须见到改动 */
	@Test
	public void categoryUpdateAndDeleteInTransaction() {
		// The template commits when the callback returns and rolls back if an assertion inside it
		// throws.
		new TransactionTemplate(new DataSourceTransactionManager(db.getDataSource())).executeWithoutResult(st -> {
			WorkPhotoCategory cate = new WorkPhotoCategory();
			cate.setDesc("车头");
			categoryService.addWorkPhotoCategory(cate);
			// This read comes before the update, so a value kept from it would make the next
			// assertion see the old description.
			categoryService.getWorkPhotoCategory(cate.getId());
			cate.setDesc("车尾");
			categoryService.updateWorkPhotoCategory(cate);
			assertEquals("车尾", categoryService.getWorkPhotoCategory(cate.getId()).getDesc());
			categoryService.deleteWorkPhotoCategory(cate.getId());
			assertNull(categoryService.getWorkPhotoCategory(cate.getId()));
		});
	}
}
