/*
 * Persists one AccountModel as Gson JSON in user.config under a json folder of the app cache
 * directory, and can read it back or delete it. save rewrites the file from scratch, get returns
 * null when the file is missing or unreadable, and remove makes the next get return null.
 */
package com.drareza.seller.utils;

import com.google.gson.Gson;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.auth.AccountModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserManager {
    private static final String filename = "user.config";

    /**
     * Synchronized on the class, so two saves do not interleave, though get and remove do not take
     * this lock.
     */
    public static synchronized void save(AccountModel account) {

        Gson gson = new Gson();
        String json = gson.toJson(account);

        File folder = new File(SellerApplication.getInstance().getCacheDir() + "/json/");
        if (!folder.exists())
            folder.mkdirs();
        String path = folder + "/" + filename;
        File saveFile = new File(path);
        // The old file is deleted first so the new JSON fully replaces it; IO failures are only
        // printed, so the caller gets no signal.
        if (saveFile.exists()) {
            saveFile.delete();
        }
        FileOutputStream fos = null;
        try {
            try {
                saveFile.createNewFile();

                fos = new FileOutputStream(saveFile);
                fos.write(json.getBytes());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static AccountModel get() {

        AccountModel account = null;
        String path = SellerApplication.getInstance().getCacheDir() + "/json/" + filename;
        File file = new File(path);
        String json = "";

        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            // The buffer is sized by available() and filled by one read, then decoded as UTF-8.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            json = new String(buffer, "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return account;
        } catch (IOException e) {
            e.printStackTrace();
            return account;
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Gson gson = new Gson();
        // Parsing runs outside the try, so malformed JSON reaches the caller as a Gson exception.
        account = gson.fromJson(json, AccountModel.class);

        return account;
    }

    public static void remove() {
        String path = SellerApplication.getInstance().getCacheDir() + "/json/" + filename;
        File file = new File(path);
        // A missing file is not treated as an error here.
        file.delete();
    }
}
