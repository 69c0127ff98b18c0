/*
 * Parses a response body with fastjson into a NetEntity, taking the target type from the type
 * argument that the concrete callback subclass supplies.
 */
package cn.com.dordanor.restaurant.net;

import cn.com.dordanor.restaurant.model.NetEntity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    /**
     * 该方法是子线程处理，不能做ui相关的工作
     * 主要作用是解析网络返回的 response 对象，生产onSuccess回调中需要的数据对象
     */
    @Override
    public T convertSuccess(Response response) throws Exception {
        // This works only when the callback is a subclass that fixes the type argument, as in new
        // DialogCallback<NetEntity<Void>>(...){}: getGenericSuperclass gives
        // DialogCallback<NetEntity<Void>>, and index 0 gives NetEntity<Void>. An argument that is
        // a plain class, such as String, makes the next line throw.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];  // 泛型的实际类型
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();                 // 泛型的真实类型
        // The body is read fully before parsing, and each branch below closes the response.
        String result = response.body().string();
        NetEntity data = null;
        if (rawType == Void.class){//字段映射为NetEntity
            data = JSON.parseObject(result, NetEntity.class);
            response.close();
            return (T)data;
        }else if (rawType == NetEntity.class){//字段映射为NetEntity
            // Passing the full parameterized type lets fastjson fill the data field with the
            // declared type, for example List<AddressModel>.
            data = JSON.parseObject(result, type);
            response.close();
            return (T)data;
        }else {
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }
    }

}
