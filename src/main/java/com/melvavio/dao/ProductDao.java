package com.melvavio.dao;

import com.melvavio.model.Product;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 商品表
 */
@MyBatisRepository
public interface ProductDao {

	Product get(int id);

	/**
	 * Maps to one product, so several rows for this calaModel make MyBatis throw.
	 * getProductByModel returns a list.
	 */
	Product getProductByCalaModel(String calaModel);

	List<Product> getProductByModel(String model);

	/**
	 * 获取商品
	 * @param cate_id 商品分类ID
	 * @param brand_id 商品品牌ID
	 * @param model 商品型号
	 * @return 商品列表
	 */
	List<Product> getProductByCategoryAndModel(int cate_id, int brand_id, String model);

	List<Product> getOilProducts();

	List<Product> getAllProducts();

	/**
	 * 获取已删除或已停用的所有商品
	 * @param state
	 * @return
	 */
	List<Product> getAllDeprecatedProducts(int state);
	
	/**
	 * getProductsByCateId also takes a category id; the two are separate statements.
	 */
	List<Product> getAllProductsByCateId(int cate_id);
	
	List<Product> getProductsByModelBrandCate(String model, int brand_id , int cate_id, int state, List<Integer> productIds);

	public List<Product> getProducts(List<Integer> ids);

	void addProduct(Product product);

	/**
	 * The limit products with id greater than lastProductId, in id order, with no other filter:
	 * feeding back the last id of one page gives the next.
	 */
	public List<Product> getProductByLimit(int lastProductId, int limit);

	void updateProduct(Product product);

	void deleteProduct(int id);

	/**
	 * @param cateId 分类ID
	 * @return 属于商品分类ID的商品列表
	 */
	List<Product> getProductsByCateId(int cateId);

	/**
	 * 根据分类ID、品牌ID、商品标准型号查找商品
	 * @param param 参数(可包含cateId、brandId、model)
	 * @return 商品列表
	 */
	List<Product> getProductsByCateBrandModel(Map param);

	/**
	 * 根据商品型号获取商品
	 * @param modelList 商品型号
	 * @return 商品列表
	 */
	List<Product> getProductByModels(List<String> modelList);

	/**
	 * 根据商品名称获取商品
	 * @param name 商品名称
	 */
	List<Product> getProductByNames(String name, String model, String barcode);

	List<Product> getProductPrices(List<Integer> ids);

	/**
	 *库存
	 * @param warehouseId
	 * @param productId
	 * @param productCateId
	 * @param productBrandId
	 * @param productModel
	 * @param start
	 * @param limit
	 * @return
	 */
	List<Map<Object, Object>> getStockProduct(@Param("warehouseId") int warehouseId, @Param("productId") int productId
			, @Param("productCateId") int productCateId,@Param("productBrandId") int productBrandId
			, @Param("productModel") String productModel, @Param("start") int start, @Param("limit") int limit);

	/**
	 * Takes the same filters as getStockProduct without start and limit, so it gives the total for
	 * those pages. Change both together.
	 */
	int getStockProductCount(@Param("warehouseId") int warehouseId, @Param("productId") int productId
			, @Param("productCateId") int productCateId,@Param("productBrandId") int productBrandId
			, @Param("productModel") String productModel);

	/**
	 * product_category_id and product_brand_id are bound as productCategory and productBrand.
	 */
	List<Product> getProductList(@Param("id") int id, @Param("name") String name, @Param("productCategory") int product_category_id, @Param("productBrand") int product_brand_id, @Param("start") int start, @Param("limit") int limit);

	/**
	 * Count for getProductList, using the same filters and the same bound names.
	 */
	int getProductCount(@Param("id") int id, @Param("name") String name, @Param("productCategory") int product_category_id, @Param("productBrand") int product_brand_id);

	void updateDeleteProduct(@Param("id") int id);
	
	/**
	 * Maps to one product for a capacity and model. If several rows match, MyBatis throws.
	 */
	Product getProductByCapacityModel(int capacity, String model);

	/**
	 * 根据商品名称获取商品
	 */
    @Select("select * from eby_product where name=#{param1}")
    Product getProductByPName(String name);
}
