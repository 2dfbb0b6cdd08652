/*
 * Article list entries built from fixed titles. Each title's position picks the numbered HTML
 * asset it points to.
 */
package daldador.drawing.board.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * filePath is an asset path of the article's HTML file.
 */
public class ArticleModel implements Serializable {
    public String title;
    public String filePath;

    public ArticleModel(String title, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }

    private static List<ArticleModel> articles(String prefix, String... titles) {
        List<ArticleModel> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Numbering starts at 1: the third title with prefix "b" maps to articles/b3.html, so
            // titles must stay in the same order as the files.
            list.add(new ArticleModel(titles[i], "articles/" + prefix + (i + 1) + ".html"));
        }
        return list;
    }

    public static List<ArticleModel> getData() {
        return articles("a", "零基础如何开始学画画", "素描中的明暗五调子", "一点透视入门", "速写的快速取形",
                "头部比例：三庭五眼", "构图中的三分法", "如何临摹一幅画");
    }

    //前15篇为线稿技巧，其余为上色技巧
    public static List<ArticleModel> getData2() {
        // Eighteen titles map to b1 to b18. Following the comment above, b1 to b15 cover line work
        // and b16 to b18 cover colour.
        return articles("b", "起稿时如何控制线条", "长直线的练习方法", "线条的轻重与虚实", "勾线笔的选择",
                "排线的基本方法", "用几何体概括形体", "画圆的小技巧", "线稿中的穿插关系", "衣褶的画法",
                "头发线稿的分组", "手部线稿的画法", "用线条表现质感", "清稿与擦除辅助线", "数字绘画的线稿图层",
                "线稿的常见问题", "上色前铺底色", "冷暖色的搭配", "水彩的湿画法");
    }
}
