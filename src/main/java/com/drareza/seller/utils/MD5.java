/*
 * Computes MD5 hashes and renders them as 32 lowercase hex characters, over byte arrays, whole
 * files or a byte range of a file. The File and path overloads open a FileInputStream, hand it to
 * one of the two stream overloads, and close it. The stream overloads do the reading and the hex
 * conversion. Failures are caught and turned into a null result rather than thrown, and invalid
 * arguments such as a null file or a non-positive length also give null.
 */
package com.drareza.seller.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * MD5工具类
 */
public class MD5 {
    /**
     * Each digest byte becomes two characters, high nibble first, so 0xA3 gives 'a' then '3'. The
     * & 0xf after the unsigned shift drops the sign bits that widening a negative byte to int
     * adds.
     */
    public static final String getMessageDigest(byte[] from) {
        char strDigest[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        String str = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(from);
            byte bytes[] = digest.digest();
            char chars[] = new char[bytes.length*2];
            int k  = 0;
            for (int i = 0; i < bytes.length; i++) {
                byte b = bytes[i];
                chars[k++] = strDigest[b >>> 4 & 0xf];
                chars[k++] = strDigest[b & 0xf];
            }
            str = new String(chars);
        }catch(Exception e){
        }
        return str;
    }
    /**
     * Returns the 16 raw digest bytes, or null if hashing fails.
     */
    public static final byte[] getRawDigest(byte[] from) {
        byte[] bytes = null;
        try{
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(from);
            bytes = digest.digest();
        }catch(Exception e){
        }
        return bytes;
    }
    /**
     * Hashes len bytes starting offset bytes into the stream, reading bufferSize bytes at a time,
     * and returns null when skip reports fewer than offset bytes. Example with bufferSize 100 and
     * len 150: the first read adds 100 bytes. The second read of 100 would pass the limit, so only
     * 50 are hashed and nLen reaches 150, which ends the loop. A shorter stream hashes whatever
     * remains.
     */
    public static final String getMD5(FileInputStream fis,int bufferSize,int offset,int len){
        try {
            if (fis != null && bufferSize > 0 && offset >= 0 && len > 0) {
                if (fis.skip(offset) >= offset) {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    StringBuilder sb = new StringBuilder(32);
                    byte[] buffer = new byte[bufferSize];
                    int nRead = 0;
                    int nLen = 0;
                    while ((nRead = fis.read(buffer)) != -1&& nLen < len) {
                        if (nLen + nRead <= len) {
                            digest.update(buffer, 0, nRead);
                            nLen += nRead;
                        } else// 剩余数据超过所需长度
                        {
                            digest.update(buffer, 0, len - nLen);
                            nLen = len;
                        }
                    }
                    byte[] md5 = digest.digest();
                    for(int i = 0,c = md5.length; i<c; i++)
                    {
                        // Adding 0x100 forces three hex digits so that substring(1) keeps a
                        // leading zero: 0x05 becomes "105", then "05".
                        sb.append(Integer.toString((md5[i]&0xff)+0x100, 16).substring(1));
                    }
                    return sb.toString();
                }
            }
        }catch(Exception e){
        }
        return null;
    }
    /**
     * Here len is only the buffer size; the loop reads to end of stream, so the hash covers
     * everything left in the stream.
     */
    public static final String getMD5(FileInputStream fis,int len){
        try {
            if (fis != null && len > 0) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                StringBuilder sb = new StringBuilder(32);
                byte[] buffer = new byte[len];
                int nRead = 0;
                while ((nRead = fis.read(buffer)) != -1) {
                    digest.update(buffer, 0, nRead);
                }
                byte[] md5 = digest.digest();
                for (int i = 0, c = md5.length; i < c; i++) {
                    sb.append(Integer.toString((md5[i] & 0xff) + 0x100, 16).substring(1));
                }
                return sb.toString();
            }
        } catch (Exception e) {

        }
        return null;
    }
    /**
     * 计算文件MD5值,默认是分配100K作为md5缓存
     * @param path
     * @return 若文件不存在或者无法读取返回null.
     */
    public static String getMD5(String path){
        String md5 = null;
        if(path != null){
            File file = new File(path);
            if(file.exists()){
                md5 = getMD5(new File(path),100 * 1024);
            }
        }
        return md5;
    }

    public static String getMD5(File file){
        return getMD5(file,100 * 1024);
    }
    /**
     * 计算文件MD5值
     *
     * maxMd5Len 为读取缓存的最大长度
     *
     * @return 若文件不存在或者无法读取返回null.

     */
    public static String getMD5(File file,int maxMd5Len ){

        String md5 = null;
        if(file != null && maxMd5Len > 0 && file.exists()){
            boolean handle = true;//false表示已调用 FileInputStream.close() 或抛出异常
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                int checkLen = file.length() < maxMd5Len? (int) file.length() : maxMd5Len;
                md5 = getMD5(fis,checkLen);
                fis.close();
                handle = false;
            } catch (Exception e) {
                handle = false;//抛出异常
                md5 = null;
            }finally{
                if(handle && fis != null){
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Closes the stream again whenever it was opened, which covers the exception path
            // where the finally block skipped it; closing an already closed FileInputStream has no
            // effect.
            if(fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return md5;
    }


    public static String getMD5(String path,int offset,int offLen ){

        String md5 = null;
        if(path != null){
            File file = new File(path);
            if(file.exists()){
                md5 = getMD5(new File(path),offset,offLen);
            }
        }
        return md5;
    }

    public static String getMD5(File file,int offset,int offLen ){

        String md5 = null;
        // A negative offset or a non-positive length gives null without opening the file.
        if(file != null && file.exists() && offset >= 0 && offLen > 0){
            boolean handle = true;//false表示已调用 FileInputStream.close() 或抛出异常
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                md5 = getMD5(fis, 100 * 1024, offset, offLen);
                fis.close();
                handle = false;
            } catch (Exception e) {
                handle = false;//抛出异常
                md5 = null;
            }finally{
                if(handle && fis != null){
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
            if(fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return md5;
    }
}
