/*
 * Manages coupon records: lookups by id, code, account, package, consumer or order; batch
 * generation of new coupons; and the lifecycle steps of binding a coupon to a consumer, using it
 * on an order and restoring it when that order is undone. List reads pass through
 * fillCouponPackageInfo, which adds package name and target services from the package cache and
 * marks expired or cancelled coupons. Generation builds codes that do not already exist and
 * persists each coupon before generating the next one. useCoupon, recoveryCoupon and
 * bindConsumerCoupon change the passed object, save it with updateCoupon and log to both the class
 * logger and the "coupon" log.
 */
package com.melvavio.service;

import com.melvavio.dao.CouponDao;
import com.melvavio.model.Coupon;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.OrderAttr;
import com.melvavio.model.conste.CouponPackageStatusEnum;
import com.melvavio.model.conste.CouponStatusEnum;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.Model2StringUtil;
import com.melvavio.utils.RandomUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CouponService {

    private static final Log logger = LogFactory.getLog(CouponService.class);

    /**
     * Separate named log that receives only the use, restore and bind events, so coupon lifecycle
     * changes can be followed apart from the general class log.
     */
    private static final Log logger_coupon = LogFactory.getLog("coupon");

    @Autowired
    CouponDao couponDao;

    @Autowired
    CouponPackageBindingsService bindService;

    @Autowired
    CarModelService carModelService;

    @Autowired
    CouponPackageService packageService;

    @Autowired
    OrderAttrService orderAttrService;

    public Coupon getCoupon(int id){
        return couponDao.getCoupon(id);
    }

    public Coupon getCouponByCode(String code){
        return couponDao.getCouponByCode(code);
    }


    public List<Coupon> getCouponByCodes(List<String> codes){
        // A null or empty list returns a new empty list, so the DAO is never called with an empty
        // code list.
        if(codes==null || codes.size()==0){
            return new ArrayList<>();
        }
        return couponDao.getCouponByCodes(codes);
    }


    public Coupon getCouponByAccount(String account){
        return couponDao.getCouponByAccount(account);
    }

    public Coupon getCouponByOrderId(int orderId){
        // An order id of 0 is what recoveryCoupon writes into a released coupon, so looking it up
        // would match released coupons; it returns null instead.
        if(orderId==0){
            return null;
        }
        Coupon c = couponDao.getCouponByOrderId(orderId);
        if(c!=null){
            return c;
        }
        // When no coupon row carries this order id, the order's attribute record is tried, since
        // useCoupon also stores the coupon code there.
        OrderAttr oa = orderAttrService.getByOrderId(orderId);
        if(oa!=null){
            c = getCouponByCode(oa.getCouponCode());
        }
        return c;
    }

    public void addCoupon(Coupon coupon){
        couponDao.addCoupon(coupon);
    }

    public void updateCoupon(Coupon coupon){
        couponDao.updateCoupon(coupon);
    }

    public List<Coupon> getCouponByPackage(int packageId){
        List<Coupon> coupons = couponDao.getCouponByPackage(packageId);
        fillCouponPackageInfo(coupons);
        return coupons;
    }

    public int getCountByPackage(int packageId){
        return couponDao.getCountByPackage(packageId);
    }

    public int getCountByPackageAndStatus(int packageId,int status){
        return couponDao.getCountByPackageAndStatus(packageId,status);
    }

    public List<Coupon> getCouponByPackage2(int packageId,int status,int start,int limit){
        List<Coupon> coupons = couponDao.getCouponByPackage2(packageId,status,start,limit);
        fillCouponPackageInfo(coupons);
        return coupons;
    }

    public int getCountByPackage2(int packageId,int status){
        return couponDao.getCountByPackage2(packageId,status);
    }

    public Coupon getAvailCouponByPackage(int packageId){
       return couponDao.getAvailCouponByPackage(packageId);
    }

    public Coupon getAvailCouponByConsumerIdByPackage(int consumerId, int packageId){
        return couponDao.getAvailCouponByConsumerIdByPackage(consumerId,packageId);
    }

    public List<Coupon> getCouponByConsumerId(int consumerId){
        List<Coupon> coupons =  couponDao.getCouponByConsumerId(consumerId);
        fillCouponPackageInfo(coupons);
        return coupons;
    }

    //--获取活动已注册的优惠券
    public Coupon getCouponByConsumerPackageActivity(int consumerId,int packageId,String activity){
        return couponDao.getCouponByConsumerPackageActivity(consumerId,packageId,activity);
    }

    public List<Coupon> getCouponByConsumerIdOrderBy(int consumerId){
        List<Coupon> coupons =  couponDao.getCouponByConsumerIdOrderBy(consumerId);
        fillCouponPackageInfo(coupons);
        return coupons;
    }

    public List<Coupon> getAvailCouponByConsumerId(int consumerId){
        List<Coupon> coupons =  couponDao.getAvailCouponByConsumerId(consumerId);
        fillCouponPackageInfo(coupons);
        return coupons;
    }

    public Coupon getCouponByConsumerPackage(int packageId,String consumerPhone){
        return  couponDao.getCouponByConsumerPackage(packageId,consumerPhone);
    }

    public void fillCouponPackageInfo(List<Coupon> coupons){
        for(Coupon coupon:coupons){
            fillCouponPackageInfo(coupon);
        }
    }

    /**
     * Changes only the in-memory object and never saves it, so the expire flag and a CANCEL status
     * shown here are view-only. Only AVAILABLE coupons are checked: past the expire time they are
     * flagged expired, and a missing or non-AVAILABLE package turns them into CANCEL. Name and
     * target services are copied whenever the package exists, whatever the coupon status.
     */
    public void fillCouponPackageInfo(Coupon coupon){
        CouponPackage cp = packageService.getCouponPackageCache(coupon.getPackageId());
        if(coupon.getStatus()== CouponStatusEnum.AVAILABLE.getStatus()) {
            if (DateUtil.now().after(coupon.getExpireTime())) {
                coupon.setExpire(true);
            }
            if(cp==null ||cp.getStatus()!=CouponPackageStatusEnum.AVAILABLE.getStatus()){
                coupon.setStatus(CouponStatusEnum.CANCEL.getStatus());
            }
        }
        if(cp!=null) {
            coupon.setPackageName(cp.getName());
            coupon.setTargetServices(cp.getFormatTargetServiceIds());
            coupon.setTargetServiceIds(cp.getParseTargetServiceIds());
        }
    }

    public List<Coupon> getCouponByPackageOrderByBindTimeDesc(int packageId,int start,int limit){
        return couponDao.getCouponByPackageOrderByBindTimeDesc(packageId,start,limit);
    }

    /**
     * Creates num coupons of type 0 with an empty account; each code begins with the lowercased
     * prefix and is codeLen characters in total. All coupons in the batch share the expire date
     * parsed from a yyyy-MM-dd string, start now, and get seq 0 to num-1.
     */
    public List<Coupon> generateCoupon0(String pre, int codeLen, int codeType, int packageId, String remark, String expire, int num){
        Date expireTime = DateUtil.parse(expire,new SimpleDateFormat("yyyy-MM-dd"));
        List<Coupon> coupons = new ArrayList<>();
        for(int i=0;i<num;i++){
            Coupon coupon = new Coupon();
            String code = generateCouponCode(pre,codeLen, codeType);
            coupon.setCode(code);
            coupon.setType(0);
            coupon.setAccount("");
            coupon.setPackageId(packageId);
            coupon.setStatus(CouponStatusEnum.AVAILABLE.getStatus());

            coupon.setBeginTime(DateUtil.now());
            coupon.setExpireTime(expireTime);

            coupon.setSeq(i);

            coupon.setRemark(remark);
            coupon.setCreateTime(DateUtil.now());

            // Saving before the next loop pass lets generateCouponCode's existence check see codes
            // made earlier in this batch, so codes in one batch do not repeat.
            this.addCoupon(coupon);

            logger.info("generate coupon:"+Model2StringUtil.transModel2String(coupon));

            coupons.add(coupon);
        }
        return coupons;
    }

    /**
     * Creates num coupons of type 1, each with a code that has no prefix and an account built from
     * accountPre and the loop index. Otherwise the coupons are set up, saved and logged the same
     * way as in generateCoupon0.
     */
    public List<Coupon> generateCoupon1(String accountPre, int accountLen,int codeLen, int codeType, int packageId, String remark, String expire, int num){
        Date expireTime = DateUtil.parse(expire,new SimpleDateFormat("yyyy-MM-dd"));
        List<Coupon> coupons = new ArrayList<>();
        for(int i=0;i<num;i++){
            Coupon coupon = new Coupon();
            String code = generateCouponCode("",codeLen, codeType);
            coupon.setCode(code);
            coupon.setType(1);
            coupon.setAccount(generateCouponAccount(accountPre,accountLen,i));
            coupon.setPackageId(packageId);
            coupon.setStatus(CouponStatusEnum.AVAILABLE.getStatus());

            coupon.setBeginTime(DateUtil.now());
            coupon.setExpireTime(expireTime);

            coupon.setSeq(i);
            coupon.setRemark(remark);
            coupon.setCreateTime(DateUtil.now());

            this.addCoupon(coupon);

            logger.info("generate coupon:"+Model2StringUtil.transModel2String(coupon));

            coupons.add(coupon);
        }
        return coupons;
    }

    /**
     * The index is made 1-based and zero-padded to fill the space left after the prefix and a
     * 2-character random tail. Example: accountPre "AB", accountLen 10, idx 4 gives "ab", padding
     * width 10-2-2=6, "000005", then two characters from RandomUtil.nextCOUPON, 10 characters in
     * all.
     */
    private String generateCouponAccount(String accountPre, int accountLen,int idx){
        idx++;
        accountPre = accountPre.toLowerCase();
        int len = accountLen - accountPre.length() - 2;
        String next2 = RandomUtil.nextCOUPON(2);
        return accountPre + String.format("%0"+len+"d",idx) + next2;
    }

    private String generateCouponCode(String pre,int codeLen, int codeType){
        String code = null;
        // A blank prefix becomes "" and keeps the full length. Otherwise the prefix is lowercased
        // and its length is taken from codeLen, so prefix "X" with codeLen 8 gives "x" plus 7
        // random characters.
        if(!StringUtils.isBlank(pre)){
            pre = pre.toLowerCase();
            codeLen -= pre.length();
        }else pre = "";
        do {
            // codeType 0 gives random digits after the prefix; any other value uses
            // RandomUtil.nextCOUPON.
            if(codeType ==0){
                code = pre+ RandomUtil.nextDIGITS(codeLen);
            }else{
                code = pre+ RandomUtil.nextCOUPON(codeLen);
            }
        }while (getCouponByCode(code)!=null);
        return code;
    }

    /**
     * A null coupon is ignored. Otherwise the coupon is marked USED, the order id is added to its
     * remark and stored on it, and it is saved. The code is then also written to the order's
     * attribute record, which getCouponByOrderId uses as its fallback.
     */
    public void useCoupon(Coupon coupon,int orderId){
        if(coupon!=null){
            coupon.setStatus(CouponStatusEnum.USED.getStatus());
            coupon.setRemark(String.format("%s  订单(%s)",coupon.getRemark(),orderId));
            coupon.setUseTime(DateUtil.now());
            coupon.setOrderId(orderId);
            updateCoupon(coupon);
            logger_coupon.info(String.format("使用优惠券:%s,订单ID:%s",coupon.getCode(),orderId));
            logger.info(String.format("使用优惠券:%s,订单ID:%s",coupon.getCode(),orderId));
            orderAttrService.setOrderCoupon(orderId,coupon.getCode());
        }
    }

    /**
     * Finds the coupon through getCouponByOrderId, so either the coupon's own order id or the
     * order's attribute record will do. The coupon goes back to AVAILABLE with order id 0 and no
     * use time, and a note naming the order is added to its remark.
     */
    public void recoveryCoupon(int orderId){
        Coupon coupon = getCouponByOrderId(orderId);
        if(coupon!=null){
            coupon.setStatus(CouponStatusEnum.AVAILABLE.getStatus());
            coupon.setRemark(String.format("%s  取消订单(%s)",coupon.getRemark(),orderId));
            coupon.setOrderId(0);
            coupon.setUseTime(null);
            updateCoupon(coupon);
            logger_coupon.info(String.format("恢复优惠券:%s,订单ID:%s",coupon.getCode(),orderId));
            logger.info(String.format("恢复优惠券:%s,订单ID:%s",coupon.getCode(),orderId));
        }
    }

    public void bindConsumerCoupon(Coupon coupon,int consumerId,String phone){
        bindConsumerCoupon(coupon,consumerId,phone,"");
    }

    /**
     * Writes the consumer id, phone, bind time and activity, and adds the consumer to the remark.
     * The status is left unchanged. The three-argument overload passes "" as the activity.
     */
    public void bindConsumerCoupon(Coupon coupon,int consumerId,String phone ,String activity){
        if(coupon!=null){
            coupon.setRemark(String.format("%s  绑定用户(%s:%s)",coupon.getRemark(),consumerId,phone));
            coupon.setConsumerId(consumerId);
            coupon.setConsumerPhone(phone);
            coupon.setBindTime(DateUtil.now());
            coupon.setActivity(activity);
            updateCoupon(coupon);
            logger_coupon.info(String.format("绑定优惠券:%s,绑定用户(%s:%s)",coupon.getCode(),consumerId,phone));
            logger.info(String.format("绑定优惠券:%s,绑定用户(%s:%s)",coupon.getCode(),consumerId,phone));
        }
    }

}
