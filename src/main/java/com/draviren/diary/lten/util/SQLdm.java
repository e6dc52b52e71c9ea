/*
 * Serves the reading screens by loading rows from a bundled SQLite file, dictionary.db, into lists
 * of DataModel. On first use, openDatabase copies the file from the app assets into the database
 * directory. Each static query then creates its own SQLdm, opens the database, and runs one
 * rawQuery. It copies columns into new DataModel objects in cursor order, then closes the cursor
 * and the database. No fields exist, so calls share nothing but the copied file on disk.
 */
package com.draviren.diary.lten.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.draviren.diary.lten.App;
import com.draviren.diary.lten.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SQLdm {

    /**
     * Copies the asset into the app database directory only when the file is missing, so an
     * existing copy is never replaced by a newer asset. Returns null, and leaves no file behind, if
     * the copy throws IOException.
     */
    public SQLiteDatabase openDatabase(Context context){
        //App提供的数据库存储目录
        String path = App.getContext().getDatabasePath();
        // The target name matches the asset opened below, so the existence check and the copy
        // refer to the same file.
        String databaseFilename = path + "/dictionary.db";
        Log.d("Q_TAG", "openDatabase: "+databaseFilename);
        File dir = new File(path);
        //这里存储sq的路径
        File databaseFile = new File(databaseFilename);
        //如果这个文件存在
        if(databaseFile.exists()){
            Log.i("Q_TAG","存在数据库");
            // The file exists at this point, so this opens the earlier copy; a null cursor factory
            // gives the default cursor.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(databaseFile,null);
            return db;
        }
        //调用mkdir()时，会产生一个目录来对应路径名所描述的文件
        boolean b = dir.mkdir();
        // mkdir also returns false when the directory already exists, so the result is only
        // logged; if the directory is really absent, the FileOutputStream below throws and the
        // catch path runs.
        if(b){
            Log.i("Q_TAG","创建成功");
        }else {
            Log.i("Q_TAG","创建失败");
        }
        //从assets复制数据库文件
        try (InputStream is = context.getAssets().open("dictionary.db");
             FileOutputStream fos = new FileOutputStream(databaseFile)) {
            Log.i("test",""+is);
            // The asset is copied in 1024-byte chunks until read reports end of stream; a
            // 2500-byte asset is written as 1024, 1024, then 452 bytes.
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = is.read(buffer))>0) {

                fos.write(buffer,0,len);
            }
            // Both streams are closed when the try block ends, before the recursive call; that
            // second call then sees a complete file and takes the exists branch.
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed so that the next call copies again. Callers get null when
            // the asset cannot be read or the target file cannot be written.
            databaseFile.delete();
            return null;
        }
        //复制完成后重新调用本方法打开数据库
        return openDatabase(context);
    }

    //书籍朗读
    public static List<DataModel> queryBookList(String bookType,int offset,int pageSize){
        // Pages through bookmodel rows of one type using LIMIT offset,count, so offset 20 with
        // pageSize 10 yields at most ten rows, starting after the first twenty matches. The
        // numbers are bound as decimal strings because rawQuery only takes String arguments.
        SQLdm  SD = new SQLdm();
        SQLiteDatabase db = SD.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from bookmodel where type=? limit ?,?", new String[] {bookType,offset+"",pageSize+""});
        List<DataModel> list=new ArrayList<DataModel>();
        // moveToFirst is false for an empty result, so no row is read and an empty list is
        // returned.
        if(cursor.moveToFirst()){
            do {
                DataModel model = new DataModel();

                // Book rows map six columns and leave id unset, unlike the poem query.
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("des")));
                model.setName(cursor.getString(cursor.getColumnIndex("name")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));

                list.add(model);
            }while (cursor.moveToNext());
        }


        // The cursor is closed before its database, since it reads through that connection.
        cursor.close();
        db.close();
        return list;

    }
    //诗歌朗读
    public static List<DataModel> queryData(){
        // Reads every shigemodel row with no filter or paging.
        SQLdm  SD = new SQLdm();
        //调用sqd的openDatabase函数为db赋值
        SQLiteDatabase db = SD.openDatabase(App.getContext());
        //将sq的shigemodel表的所有内容给了cursor
        Cursor cursor = db.rawQuery("select * from shigemodel", null);
        //new一个list对象，
        List<DataModel> list=new ArrayList<DataModel>();
        //如果能移动到第一行（结果不为空）
        if(cursor.moveToFirst()){
            //循环读取数据
            do {
                //将所有的内容赋值给DataModel。
                DataModel model = new DataModel();
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                // The miaoshu column is stored in the name field; img and des stay unset for
                // poems.
                model.setName(cursor.getString(cursor.getColumnIndex("miaoshu")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                //加到list里（继续下一个诗歌+）
                list.add(model);
            }while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        //返回
        return list;

    }

    //书籍赏析
    public static List<DataModel> queryBookData(){

        // Same column mapping as queryBookList, but over all bookmodel rows with no type filter or
        // paging.
        SQLdm  SD = new SQLdm();

        SQLiteDatabase db = SD.openDatabase(App.getContext());

        Cursor cursor = db.rawQuery("select * from bookmodel", null);

        List<DataModel> list=new ArrayList<DataModel>();

        if(cursor.moveToFirst()){
            do {
                DataModel model = new DataModel();

                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("des")));
                model.setName(cursor.getString(cursor.getColumnIndex("name")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));

                list.add(model);
            }while (cursor.moveToNext());
        }


        cursor.close();
        db.close();
        return list;

    }

    /**
     * Returns every bookmodel row whose type equals typeData, with the same six-column mapping as
     * queryBookList.
     */
    public static List<DataModel> queryDataList(String typeData){


        SQLdm  SD = new SQLdm();

        SQLiteDatabase db = SD.openDatabase(App.getContext());

        //类型作为查询参数绑定
        String s = "select * from bookmodel where type=?";

        // String.valueOf turns a null typeData into the text "null", so a null argument matches
        // only rows whose type is literally that text.
        Cursor cursor = db.rawQuery(s, new String[] {String.valueOf(typeData)});

        List<DataModel> list=new ArrayList<DataModel>();

        if(cursor.moveToFirst()){
            do {
                DataModel model = new DataModel();

                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setDes(cursor.getString(cursor.getColumnIndex("des")));
                model.setName(cursor.getString(cursor.getColumnIndex("name")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));



                list.add(model);
            }while (cursor.moveToNext());
        }


        cursor.close();
        db.close();
        return list;

    }

}
