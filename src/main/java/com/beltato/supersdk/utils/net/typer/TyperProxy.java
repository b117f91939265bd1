/*
 * Turns calls on an annotated API interface into HTTP requests through a java.lang.reflect dynamic
 * proxy. bind creates the proxy with this object as its handler, and every call then lands in
 * invoke. invoke sends Object methods to the handler itself and sends methods tagged RequestTag
 * HTTP_GET or HTTP_POST to doHttp. doHttp fills an HttpRequestModel from the arguments according
 * to each parameter's annotation, lets the optional translator rewrite it, and hands it to the
 * HttpUnit. The handler reads translator and httpUnit at call time, so the setters may run after
 * bind but must run before the first request.
 */
package com.beltato.supersdk.utils.net.typer;

import com.beltato.supersdk.utils.net.model.HttpRequestModel;
import com.beltato.supersdk.utils.net.typer.callback.HttpUnit;
import com.beltato.supersdk.utils.net.typer.callback.ParamHandlerCallback;
import com.beltato.supersdk.utils.net.typer.tag.NetCallback;
import com.beltato.supersdk.utils.net.typer.tag.NoSignParam;
import com.beltato.supersdk.utils.net.typer.tag.RequestTag;
import com.beltato.supersdk.utils.net.typer.tag.SignParam;
import com.beltato.supersdk.utils.net.typer.tag.UrlParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class TyperProxy<T> implements InvocationHandler {

    private Class<T> apiInterface;
    private List<Method> methods = new ArrayList<>();
    private ParamHandlerCallback translator = null;
    private HttpUnit httpUnit = null;

    public T bind(Class<T> typer) {
        apiInterface = typer;
        return (T) Proxy.newProxyInstance(apiInterface.getClassLoader(),
                new Class<?>[]{typer}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        System.out.println("代理方法:" + method.getName());
        // equals, hashCode and toString answer for the handler, so they never return null.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Methods without RequestTag get null; if such a method declares a primitive return type,
        // the proxy turns that null into a NullPointerException.
        if (method.isAnnotationPresent(RequestTag.class)) {
            RequestTag tag = method.getAnnotation(RequestTag.class);
            System.out.println("方法tag:" + tag.value());
            // Both verbs share doHttp, which reads tag.value() again to choose GET or POST; any
            // other RequestTag value is answered by doElse with null.
            switch (tag.value()) {
                case HTTP_GET:
                    return doHttp(tag, method, args);
                case HTTP_POST:
                    return doHttp(tag, method, args);
                default:
                    return doElse();
            }
        } else {
            return null;
        }
    }


    public Class<T> getApiInterface() {
        return apiInterface;
    }

    public List<Method> getMethods() {
        return methods;
    }

    public ParamHandlerCallback getTranslator() {
        return translator;
    }

    public void setApiInterface(Class<T> apiInterface) {
        this.apiInterface = apiInterface;
    }

    public void setMethods(List<Method> methods) {
        this.methods = methods;
    }

    public void setTranslator(ParamHandlerCallback translator) {
        this.translator = translator;
    }

    public void setHttpUnit(HttpUnit httpUnit) {
        this.httpUnit = httpUnit;
    }

    private Object doHttp(RequestTag tag, Method method, Object[] args) {
        HttpRequestModel requestModel = new HttpRequestModel();
        Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotationsArray.length; ++i) {
            for (Annotation annotation : parameterAnnotationsArray[i]) {
                if (annotation instanceof NoSignParam) {
                    NoSignParam noSignParam = (NoSignParam) annotation;

                    // A null argument is stored as an empty string and any other value as its
                    // string form, e.g. a parameter annotated NoSignParam("page") with argument 3
                    // stores page -> "3"; the SignParam branch follows the same rule.
                    requestModel.getNoSignParams().put(noSignParam.value(), "" + (args[i] == null ? "" : args[i]));
                } else if (annotation instanceof UrlParam) {
                    // Unlike the other branches, the URL argument is not null-checked, so a null
                    // URL throws NullPointerException from the proxied call.
                    requestModel.setUrl(args[i].toString());
                } else if (annotation instanceof SignParam) {
                    SignParam signParam = (SignParam) annotation;
                    requestModel.getSignParams().put(signParam.value(), "" + (args[i] == null ? "" : args[i]));
                } else if (annotation instanceof NetCallback) {

                }
            }
        }
        // The translator may return a different model, and whatever it returns is what gets sent.
        if (translator != null) {
            requestModel = translator.beforeRequest(requestModel);
        }
        // Without an httpUnit (setHttpUnit) nothing is sent and the call yields null.
        if (httpUnit == null) {
            return null;
        }
        // GET sends only the URL built by doGetUrl, while POST sends the URL together with
        // getPostParams; an exception from httpUnit falls through to the final null, the same
        // result as a missing httpUnit.
        try {
            switch (tag.value()) {
                case HTTP_GET:
                    return httpUnit.doGet(requestModel.doGetUrl());
                case HTTP_POST:
                    return httpUnit.doPost(requestModel.getUrl(), requestModel.getPostParams());
            }
        } catch (Exception exception) {

        }
        return null;
    }

    private Object doElse() {
        return null;
    }
}
