/*
 * Builds fixed lists of bundled text items, making a new list and new items on each call, so one
 * caller's changes never reach another. The private constructor turns each picture file name into
 * a full assets URL.
 */
package com.draviren.diary.lten.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The bundled texts: the bottle's quotes (title the words, title2 who said them) and the chat
 * articles (title2 the read count, filePath the article's HTML in assets).
 */
public class ArticleModel implements Serializable {

    private static final String IMAGES = "file:///android_asset/images/";

    public String title;
    public String title2;
    public String img;
    public String filePath;

    private ArticleModel(String title, String title2, String img, String filePath) {
        this.title = title;
        this.title2 = title2;
        this.img = IMAGES + img;
        this.filePath = filePath;
    }

    public static List<ArticleModel> getMY() {
        List<ArticleModel> list = new ArrayList<>();
        // Quote items have no article, so filePath is null and must be checked before use.
        list.add(new ArticleModel("生活不是等待风暴过去，而是学会在雨中跳舞。", "佚名", "p1.png", null));
        list.add(new ArticleModel("每一个不曾起舞的日子，都是对生命的辜负。", "尼采", "p2.png", null));
        list.add(new ArticleModel("慢慢来，比较快。", "佚名", "p3.png", null));
        list.add(new ArticleModel("愿你出走半生，归来仍是少年。", "佚名", "p4.png", null));
        list.add(new ArticleModel("心若向阳，无畏悲伤。", "佚名", "p5.png", null));
        return list;
    }

    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        // title2 holds the count as text, for example "1203", so it must be parsed before any
        // arithmetic.
        list.add(new ArticleModel("写日记的小习惯", "1203", "p1.png", "article/1.html"));
        list.add(new ArticleModel("如何和自己好好相处", "986", "p3.png", "article/2.html"));
        list.add(new ArticleModel("把情绪写下来", "754", "p6.png", "article/3.html"));
        return list;
    }
}
