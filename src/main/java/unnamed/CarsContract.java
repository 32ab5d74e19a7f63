/*
 * Pairs a view with two BaseResultData callbacks and a model whose two calls take a JsonObject and
 * return an ApiCall.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface CarsContract 
{
	
	interface View2 extends BaseView{
		void showCarList(BaseResultData result);
		
		void showCarInfo(BaseResultData result);
		
	}
	
	interface Model extends ModelContract{

		ApiCall<BaseResultData> queryCarInfo(JsonObject jsonObject);
		
		ApiCall<BaseResultData> submitCarInfo(JsonObject jsonObject);
	}
}
