/*
 * Serves product and car-model-to-product data to callers, mostly by passing calls straight to
 * ProductDao and CarProductRelationDao. The car-model path reads relation rows and builds
 * per-product credibility and source-name maps. It then loads the matching products, attaches both
 * values to them and sorts them by category, and its three-argument overload hands that list to
 * StockService. parseProductIds merges two JSON arrays of product_id and count pairs, loads those
 * products and sets each one's quantity and total price.
 */
package com.melvavio.service;

import com.melvavio.dao.CarModelDao;
import com.melvavio.dao.CarProductRelationDao;
import com.melvavio.dao.ProductDao;
import com.melvavio.model.CarProductRelation;
import com.melvavio.model.Product;
import com.melvavio.model.conste.MaterialProvidSource;
import com.melvavio.utils.CommonConstant;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductService {

    public static final Log logger = LogFactory.getLog(ProductService.class);
    @Autowired
    ProductDao productDao;
    @Autowired
    CarModelDao carModelDao;
    @Autowired
    CarProductRelationDao carProductRelationDao;
    @Autowired
    StockService stockService;

    public Product getProduct(int id) {
        return productDao.get(id);
    }

    public void addProduct(Product product) {
        productDao.addProduct(product);
    }

    public void updateProduct(Product product) {
        productDao.updateProduct(product);
    }

    public List<Product> getProductByLimit(int lastId, int limit) {
        return productDao.getProductByLimit(lastId, limit);
    }

    public void deleteProduct(int id) {
        productDao.deleteProduct(id);
    }

	public Product getProductByCapacityModel(int capacity, String model) {
        return productDao.getProductByCapacityModel(capacity, model);
    }

    /**
     * 车型-产品-可靠性 关系
     * @param carModelId 车型ID
     * @return 车型产品列表
     */
    public List<Product> getProductsListByCarModel(int carModelId, int warehouseId, Date serviceBeginDate) {
        // Builds the list first, then passes it to StockService with the warehouse and date; the
        // same list objects are returned, so whatever that call sets on them reaches the caller.
        List<Product> products =  getProductsListByCarModel(carModelId);

        stockService.setProductStockNum(warehouseId, serviceBeginDate, products);

        return products;
    }

    public List<Product> getProductsListByCarModel(int carModelId) {
        List<Product> products;
        // A positive car model id takes the relation-based path; zero or a negative id instead
        // returns every product of the service category, with no credibility or source set.
        if (carModelId > 0) {
            List<CarProductRelation> productRelations = carProductRelationDao.getProductsCredibility(carModelId);
            // Both maps are keyed by product id; if two relation rows share a product, the later
            // row's values overwrite the earlier ones.
            Map<Integer, Integer> productCredibility = new HashMap<>(productRelations.size());
            Map<Integer, String> productSource = new HashMap<>(productRelations.size());
            if (CollectionUtils.isNotEmpty(productRelations)) {
                for (CarProductRelation relation : productRelations) {
                    productCredibility.put((int)relation.getProductId(), relation.getCredibility());
                    if (StringUtils.isNotBlank(relation.getSource())) {
                        // The source field is a pipe-separated list of numeric
                        // MaterialProvidSource ids, each turned into its name; blank pieces are
                        // skipped, ids with no matching source are dropped, and a piece that is
                        // not a number makes Long.parseLong throw. Example: "3||7" where only 3 is
                        // known yields just the name for 3.
                        String[] sources = relation.getSource().split("\\|");
                        StringBuilder sb = new StringBuilder();
                        for (String single : sources) {
                            if (!StringUtils.isBlank(single)) {
                                MaterialProvidSource materialProvidSource = MaterialProvidSource.getMaterialProvidSource(Long.parseLong(single));
                                if (materialProvidSource != null) {
                                    sb.append(materialProvidSource.getName()).append("|");
                                }
                            }
                        }
                        // Every kept name is followed by a pipe, so the last one is removed to
                        // leave names joined by single pipes, e.g. "A|B|" becomes "A|B"; an empty
                        // builder is left as is.
                        if (sb.toString().endsWith("|")) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        productSource.put((int)relation.getProductId(), sb.toString());
                    } else {
                        // A blank source is stored as an empty string rather than left out, so
                        // every related product gets a non-null source.
                        productSource.put((int)relation.getProductId(), "");
                    }
                }
            }
            // Only products that have a relation row are loaded, and credibility and source are
            // then copied onto each one by its id.
            products = productDao.getProducts(new ArrayList<>(productCredibility.keySet()));
            if (CollectionUtils.isNotEmpty(products)) {
                for (Product product : products) {
                    product.setCredibility(productCredibility.get(product.getId()));
                    product.setSource(productSource.get(product.getId()));
                }
            }
        } else {
            products = productDao.getAllProductsByCateId(CommonConstant.PRODUCT_CATE_SERVICE);
        }


        // Sorts in place by ascending category id; Collections.sort is stable, so products in the
        // same category keep the order the DAO returned.
        Collections.sort(products, new Comparator<Product>() {
            @Override
            public int compare(Product o1, Product o2) {
                return o1.getCategoryId() - o2.getCategoryId();
            }
        });
        return products;
    }

    public List<Product> getAllProductList() {
        return productDao.getAllProducts();
    }

    public List<Product> getProductList(int id, String name, int cateId, int brandId, int start, int limit) {
        return productDao.getProductList(id, name, cateId, brandId, start, limit);
    }

    public int getProductCount(int id, String name, int cateId, int brandId) {
        return productDao.getProductCount(id, name, cateId, brandId);
    }

    public Product getProducById(int id) {
        return productDao.get(id);
    }
    public List<Product> getAllDeprecatedProducts(int deprecated){
        return productDao.getAllDeprecatedProducts(deprecated);
    }
    /**
     * A null or empty id list returns a new empty list without querying, which also keeps
     * getProductsMap and parseProductIds from calling the DAO with no ids.
     */
    public List<Product> getProducts(List<Integer> ids) {
        if(ids == null || ids.size() == 0){
            return new ArrayList<Product>();
        }
        return productDao.getProducts(ids);
    }

    /**
     * Keys products by id; if the DAO returns an id twice, the later product wins.
     */
    public Map<Integer, Product> getProductsMap(List<Integer> ids) {
        List<Product> products = getProducts(ids);
        Map<Integer, Product> map = new HashMap<Integer, Product>();
        for (Product product : products) {
            map.put(product.getId(), product);
        }
        return map;
    }

    public List<Product> getProductsByCateId(int cateId){
        return productDao.getProductsByCateId(cateId);
    }

    public List<Product> getProductByModel(String model) {
        return productDao.getProductByModel(model);
    }

    public List<Product> getProductByCategoryAndModel(int categoryId,int brandId,String model) {
        return productDao.getProductByCategoryAndModel(categoryId,brandId,model);
    }

    public List<Product> getProductsByCateBrandModel(String model, int brandId, int cateId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("model", model);
        param.put("brandId", brandId);
        param.put("cateId", cateId);
        return productDao.getProductsByCateBrandModel(param);
    }

    public List<Product> getProductByModels(List<String> models) {
        if (models == null || models.isEmpty()) {
            return new ArrayList<>();
        }
        return productDao.getProductByModels(models);
    }

    public List<Map<Object, Object>> getStockProduct(int warehouseId, int productId, int productCateId, int productBrandId, String productModel, int start, int limit) {
        return productDao.getStockProduct(warehouseId, productId, productCateId, productBrandId, productModel, start, limit);
    }

    public int getStockProductCount(int warehouseId, int productId, int productCateId, int productBrandId, String productModel) {
        return productDao.getStockProductCount(warehouseId, productId, productCateId, productBrandId, productModel);
    }

    /**
     * An empty id list returns an immutable empty map without a query; otherwise each product's
     * price is keyed by its id.
     */
    public Map<Integer, Integer> getPriceMap(List<Integer> productIds) {
        if (productIds.isEmpty()) {
            return Collections.emptyMap();
        }
        List<Product> products = productDao.getProductPrices(productIds);
        Map<Integer, Integer> priceMap = Maps.newHashMap();
        for (Product product : products) {
            priceMap.put(product.getId(), product.getPrice());
        }
        return priceMap;
    }


    /**
     * 解析配件id参数
     */
    public List<Product> parseProductIds(String services_info_str, String material_info_str) {

        // Service entries are added before material entries; a blank string adds nothing, and each
        // non-blank one must parse as a JSON array of objects.
        JSONArray jar = new JSONArray();
        if (StringUtils.isNotBlank(services_info_str)) {
            jar.addAll(JSONArray.fromObject(services_info_str));
        }
        if (StringUtils.isNotBlank(material_info_str)) {
            jar.addAll(JSONArray.fromObject(material_info_str));
        }


        List<Integer> productIds = new ArrayList<Integer>();
        Map<Integer, Integer> product_count = new HashMap<Integer, Integer>();
        // optInt yields 0 for a missing product_id or count; when a product_id appears more than
        // once, the id is listed again but the last entry's count replaces the earlier ones.
        for (int i = 0; i < jar.size(); i++) {
            JSONObject obj = jar.getJSONObject(i);
            productIds.add(obj.optInt("product_id"));
            product_count.put(obj.optInt("product_id"), obj.optInt("count"));
        }

        List<Product> products = getProducts(productIds);
        //设置购买数量
        for (Product product : products) {
            // Quantity comes from the parsed count and total price is quantity times unit price,
            // e.g. count 2 at price 150 gives 300.
            product.setTotalNum(product_count.get(product.getId()));
            product.setTotalPrice(product.getTotalNum() * product.getPrice());
        }
        return products;
    }

    // 车型
    public List<Integer> getProductsByCarModel(int carModelId){
        // Returns only the product ids related to the car model, unlike getProductsListByCarModel,
        // which loads full products.
        return carProductRelationDao.getProducts(carModelId);
    }

    public void addCarProductRelation(CarProductRelation relation) {
        carProductRelationDao.addCarProductRelation(relation);
    }

    public void deleteCarProductRelation(CarProductRelation relation) {
        carProductRelationDao.deleteCarProductRelation(relation);
    }

    public void updateCarProductRelationCredibility(CarProductRelation relation) {
        carProductRelationDao.updateCarProductRelationCredibility(relation);
    }

    public void updateDeleteProduct(final int productId) {
        productDao.updateDeleteProduct(productId);
    }
    public Product getProductByPName(final String productName){
        return productDao.getProductByPName(productName);
    }
}
