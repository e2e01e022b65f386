/*
 * Reads and writes key-value parameters held by ParamsDao, with helpers for groups, remarks and
 * integer values; the constants name parameter keys. Integer values are stored as decimal text and
 * parsed when read.
 */
package com.melvavio.service;

import com.melvavio.dao.ParamsDao;
import com.melvavio.model.Params;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ParamsService {

    private static final Log logger = LogFactory.getLog(ParamsService.class);

    public static final String CPROMOT_APPLY_SS_USERS = "cpromot_apply_ss";
    // coupon half;
    public static final String COUPON_HALF = "coupon_half";
    // 配置使用优惠券的用户列表
    public static final String COUPON_APPLY = "coupon_apply";
    // 配置审核优惠券的短信功能;
    public static final String COUPON_AUDIT_SMS = "coupon_audit_sms";

    // 超市团购订单的操作人员组
    public static final String SS_LIST_ORDER_USERS = "ss_list_order_users";

    // 订单导出可用列表
    public static final String ORDER_EXPORT_USERS = "order_export_users";

    public static final String COUPON_APPLY_USERS = "coupon_apply_users";

    @Autowired
    ParamsDao paramsDao;

    public List<Params> getAllParamsList(String group) {
        // A null, empty or whitespace-only group returns every parameter; any other value returns
        // only that group.
        if (StringUtils.isBlank(group)) {
            return paramsDao.getAllParamsList();
        } else {
            return getParamsList(group);
        }
    }

    public List<Params> getParamsList(String group) {
        return paramsDao.getParamsList(group);
    }

    public List<String> getAllGroups() {
        return paramsDao.getAllGroups();
    }

    public String getValue(String ky) {
        return paramsDao.getValue(ky);
    }

    public void addParams(Params params) {
        paramsDao.addParams(params);
    }

    public void setValue(String ky, String val) {
        // Every write passes the current time along with the value.
        paramsDao.setValue(ky, val, new Date());
    }

    public void setParamsExtInfo(String ky, String remark, String groups) {
        paramsDao.setParamsExtInfo(ky, remark, groups);
    }

    public void setValue(String ky, int val) {
        // Stores the decimal text of the number, so -3 is saved as "-3".
        setValue(ky, "" + val);
    }

    public int getIntValue(String ky) {
        String value = paramsDao.getValue(ky);
        // A null or empty value reads as 0; any other text must parse as an int, so " 5" or "abc"
        // throws NumberFormatException.
        if (value != null && !"".equals(value)) {
            return Integer.valueOf(value);
        } else {
            return 0;
        }
    }

    /**
     * Example: with a stored "5" and delta -2, it stores "3" and returns 3. A missing key starts
     * from 0. The read and the write are separate calls, and nothing here holds a lock between
     * them.
     */
    public int incrIntValue(String ky, int delta) {
        int v = getIntValue(ky);
        int nv = v+delta;
        setValue(ky, nv);
        return nv;
    }
}
