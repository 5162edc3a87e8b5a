package com.lornedex.answer.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;

public class ReadLocalJson {
    /**
     * Returns the asset's whole text as UTF-8, or "" when the file cannot be opened or read.
     */
    public static String read(Context context, String fileName){

        String result = "";
        // AssetManager读取资源文件的管理器
        AssetManager assetManager = context.getResources().getAssets();
        // Any exception is caught here, so the caller only ever sees a string, never an error.
        // open方法打开资源文件并返回输入流
        try (InputStream inputStream = assetManager.open(fileName )) {
            // InputStream流都有一个available 当前数据包可以读取的有效数据大小，open方法获取的流大小为文件大小
            int lenght = inputStream.available();
            // 根据文件大小创建byte数组
            byte[] buffer = new byte[lenght];
            // inputStream流读取到buffer中
            inputStream.read(buffer);
            // 编码格式
            String code = "UTF-8" ;
            // byte数组转为string，并根据编码格式编码
            result =  new String(buffer,code);
        }catch (Exception e){
            // 有异常就忽略，返回空字符串
        }
        // 返回string
        return result ;
    }
}
