/*
 * Reads order reasons through OrderReasonDao and turns them into id-to-text maps, either for a
 * status and status type or for a given list of reason ids.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderReasonDao;
import com.melvavio.model.OrderReason;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderReasonService {
    @Autowired
    OrderReasonDao orderReasonDao;

    public OrderReason get(int reasonId){
        return orderReasonDao.get(reasonId);
    }

    public List<OrderReason> getByStatusN(int statusN, int statusType){
        return orderReasonDao.getByStatusN(statusN, statusType);
    }

    public Map<Integer, String> getReasonMapByStatusN(int statusN, int statusType) {

        List<OrderReason> reasons = getByStatusN(statusN, statusType);

        // A TreeMap keeps entries sorted by ascending reason id; if two reasons share an id, the
        // later one overwrites the earlier.
        Map<Integer, String> reasonMap = Maps.newTreeMap();

        for (OrderReason reason : reasons) {
            reasonMap.put(reason.getId(), reason.getReason());
        }
        return reasonMap;
    }

    public List<OrderReason> getReasons(List<Integer> reasonIds) {
        return orderReasonDao.getReasons(reasonIds);
    }

    /**
     * 根据reasonIds查询出原因map;
     * @param reasonIds
     * @return
     */
    public Map<Integer, String> getReasonMap(List<Integer> reasonIds) {
        // An empty id list returns an immutable empty map without querying the DAO, so callers
        // must not add entries to the result in that case.
        if (reasonIds.isEmpty()) {
            return Collections.emptyMap();
        }
        List<OrderReason> reasons = getReasons(reasonIds);
        // This is a HashMap, so unlike getReasonMapByStatusN its entries come back in no defined
        // order.
        Map<Integer, String> map = Maps.newHashMap();
        for (OrderReason reason: reasons) {
            map.put(reason.getId(), reason.getReason());
        }
        return map;
    }

}
