/*
 * Holds a single quiz question, which LitePal can persist: an image string, the prompt, four
 * option texts, the correct-answer letter and a numeric type code. Static factories build fixed
 * question banks. getData returns thirty drawing-art questions. getData2 returns an empty list.
 * getData3 to getData8 each return ten entries with blank text and answer "A". The type checks
 * read different fields: isMulti and isSingle compare Type, while isJudge looks only at whether
 * the third and fourth options are blank.
 */
package daldador.drawing.board.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport lets LitePal save and query instances, with the public fields below
 * mapped to table columns.
 */
public class Question extends LitePalSupport {
    /**
     * Supplied by the caller and not unique across banks: getData7 and getData8 reuse IDs 1 to 10
     * from getData, and getData3 reuses 21 to 30.
     */
    public int ID;
    public String img;
    public String Question;
    /**
     * The four options are matched to answer letters by position, A for An1 through D for An4. For
     * example, question 2 in getData has answer "A", which selects An1.
     */
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    /**
     * Each bank here stores a single letter from A to D. No comma-separated list appears, even
     * though isMulti exists.
     */
    public String AnswerTrue;
    /**
     * 3 marks multiple choice and 2 marks single choice. The constructor never assigns this field,
     * so it stays at the int default of 0 until set elsewhere, and then both isMulti and isSingle
     * return false.
     */
    public int Type;

    /**
     * Every field except Type is copied as given. The unqualified Question on the left of the
     * assignment refers to the String field, which shares the class name; this is legal because
     * fields and types live in separate namespaces.
     */
    public Question(int ID,String img ,String question, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = ID;
        this.img = img;
        Question = question;
        An1 = an1;
        An2 = an2;
        An3 = an3;
        An4 = an4;
        AnswerTrue = answerTrue;
    }

    /**
     * Builds a new ArrayList on every call, so a caller that reorders or removes entries does not
     * affect later calls. The thirty entries run from ID 1 to 30 in order, and each has an empty
     * img.
     */
    public static List<Question> getData() {
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(1,"","绘画艺术的基本元素包括哪些？","线条、色彩、形状、质感","人物、景物、动物、植物","画纸、颜料、画笔、画架","油画、水彩画、素描、版画","A"));
        questionList.add(new Question(2,"","《蒙娜丽莎》是哪位画家的作品？","达芬奇","米开朗基罗","拉斐尔","梵高","A"));
        questionList.add(new Question(3,"","下面哪种颜色是三原色之一？","红色、绿色、紫色","黑色、白色、灰色","红色、绿色、蓝色","橙色、黄色、紫色","C"));
        questionList.add(new Question(4,"","在绘画中，哪种线条可以用来描绘物体的轮廓？","粗线","细线","虚线","实线","D"));
        questionList.add(new Question(5,"","下列哪种颜料是透明颜料？","水彩颜料","油画颜料","印刷油墨","蜡笔颜料","A"));
        questionList.add(new Question(6,"","在绘画中，运用深浅不同的颜色来塑造物体的立体感和空间感，这种技巧被称为？","透视法","色彩对比","明暗对比","线条勾勒","C"));
        questionList.add(new Question(7,"","在素描中，用来表示物体表面纹理和质感的线条或笔触方式被称为？","轮廓线","阴影线","笔触效果","透视线","C"));
        questionList.add(new Question(8,"","哪种技巧有助于捕捉并准确描绘人物的表情和情绪？","着重描绘衣物纹理","精细刻画背景细节","强调眼睛和嘴巴的描绘","使用大量的阴影和色彩","C"));
        questionList.add(new Question(9,"","在风景画中，为了更好地突出天空的色彩和氛围，通常会采用以下哪种方法？","加强地面景物的描绘","使用冷色调和渐变效果","简化天空的细节和纹理","增加更多的云彩和飞鸟","A"));
        questionList.add(new Question(10,"","在油画中，为了达到丰富的色彩层次和光感效果，艺术家常常运用以下哪种技巧？","厚涂法","干画法","湿画法","点彩法","A"));
        questionList.add(new Question(11,"","在绘画中，通过对比不同大小、形状和方向的图形来创造视觉上的动态和节奏感，这种技巧被称为？","构图平衡","色彩对比","图形对比","透视原理","C"));
        questionList.add(new Question(12,"","在绘画中，运用哪种线条可以表现物体的动态感？","平直线条","曲线线条","交叉线条","断续线条","B"));
        questionList.add(new Question(13,"","在绘制人物肖像时，突出眼睛的表现常使用哪种技巧？","加深眼睛的轮廓线","使用对比强烈的色彩","强调眼睛的高光部分","增加眼睛的阴影部分","C"));
        questionList.add(new Question(14,"","在绘画中，如何表现物体的远近关系？","使用相同的色彩和线条","通过物体的大小对比","通过物体的形状变化","通过物体的位置排列","B"));
        questionList.add(new Question(15,"","素描时，通过调整线条的粗细和深浅可以强调什么？","物体的颜色","物体的形状","物体的光影效果","物体的材质","D"));
        questionList.add(new Question(16,"","在绘制风景画时，使用哪种颜色可以增强画面的宁静感？","鲜艳的颜色","冷色调的颜色","暖色调的颜色","对比强烈的颜色","B"));
        questionList.add(new Question(17,"","在绘画中，如何表现物体的立体感？","通过深浅不同的颜色填充","使用不同的线条纹理","通过光影的明暗对比","增加物体的细节描绘","C"));
        questionList.add(new Question(18,"","在绘画中，为了突出画面的焦点，我们通常会使用哪种技巧？","透视法","对比法","渐变法","叠加法","B"));
        questionList.add(new Question(19,"","在素描中，用何种线条来表现物体的轮廓？","虚线","断续线","实线","点状线","C"));
        questionList.add(new Question(20,"","在绘画过程中，为了增强画面的层次感，我们可以采用哪种方法？","单一色调","增加细节","深浅对比","随意涂鸦","C"));
        questionList.add(new Question(21,"","在创作水彩画时，如何表现水面的波光？","使用平直的线条","使用粗重的笔触","使用轻快的笔触和浅色调","使用深色调和阴影","C"));
        questionList.add(new Question(22,"","在绘制风景画时，怎样表现远处的物体？","使用鲜艳的颜色","描绘清晰的细节","使用较淡的色彩和模糊的轮廓","加大物体的尺寸","C"));
        questionList.add(new Question(23,"","在绘画中，为了增强画面的动态感，通常可以采用哪种构图方式？","对称构图","斜线构图","圆形构图","水平线构图","B"));
        questionList.add(new Question(24,"","下列哪种工具适合用来进行细致的素描和描绘？","喷枪 ","油画刷","铅笔","水彩笔","C"));
        questionList.add(new Question(25,"","在油画创作中，常用的调色媒介是？","水 ","松节油","酒精","胶水","B"));
        questionList.add(new Question(26,"","下列哪种工具常用于绘制漫画和插画？","马克笔","调色板","喷笔","画笔刀","A"));
        questionList.add(new Question(27,"","水彩画中，用于混合和涂抹颜色的工具是？","调色刀","调色盘","毛笔","刮刀","C"));
        questionList.add(new Question(28,"","在丙烯画创作中，常用的基底材料是？","宣纸","画布","素描纸","水彩纸","B"));
        questionList.add(new Question(29,"","以下哪种工具可以帮助画家在画布上混合颜料？","调色板","画笔","刮刀","喷笔","C"));
        questionList.add(new Question(30,"","在绘画中，用于大面积涂色和混合颜色的工具是？","铅笔","油画棒","水彩笔","调色板","A"));
        return questionList;
    }


    /**
     * Returns a fresh list with no entries, so any caller that reads by index must check the size
     * first.
     */
    public static List<Question> getData2() {
        List<Question> questionList = new ArrayList<>();
        return questionList;
    }

    /**
     * Ten entries with IDs 21 to 30. Every text field is empty, so isJudge returns true for each
     * of them, and the answer is always "A".
     */
    public static List<Question> getData3() {
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(21,"","","","","","","A"));
        questionList.add(new Question(22,"","","","","","","A"));
        questionList.add(new Question(23,"","","","","","","A"));
        questionList.add(new Question(24,"","","","","","","A"));
        questionList.add(new Question(25,"","","","","","","A"));
        questionList.add(new Question(26,"","","","","","","A"));
        questionList.add(new Question(27,"","","","","","","A"));
        questionList.add(new Question(28,"","","","","","","A"));
        questionList.add(new Question(29,"","","","","","","A"));
        questionList.add(new Question(30,"","","","","","","A"));
        return questionList;
    }

    /**
     * Same shape as getData3, with IDs 31 to 40.
     */
    public static List<Question> getData4() {
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(31,"","","","","","","A"));
        questionList.add(new Question(32,"","","","","","","A"));
        questionList.add(new Question(33,"","","","","","","A"));
        questionList.add(new Question(34,"","","","","","","A"));
        questionList.add(new Question(35,"","","","","","","A"));
        questionList.add(new Question(36,"","","","","","","A"));
        questionList.add(new Question(37,"","","","","","","A"));
        questionList.add(new Question(38,"","","","","","","A"));
        questionList.add(new Question(39,"","","","","","","A"));
        questionList.add(new Question(40,"","","","","","","A"));
        return questionList;
    }

    /**
     * Same shape as getData3, with IDs 41 to 50.
     */
    public static List<Question> getData5() {
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(41,"","","","","","","A"));
        questionList.add(new Question(42,"","","","","","","A"));
        questionList.add(new Question(43,"","","","","","","A"));
        questionList.add(new Question(44,"","","","","","","A"));
        questionList.add(new Question(45,"","","","","","","A"));
        questionList.add(new Question(46,"","","","","","","A"));
        questionList.add(new Question(47,"","","","","","","A"));
        questionList.add(new Question(48,"","","","","","","A"));
        questionList.add(new Question(49,"","","","","","","A"));
        questionList.add(new Question(50,"","","","","","","A"));
        return questionList;
    }

    /**
     * Same shape as getData3, with IDs 51 to 60.
     */
    public static List<Question> getData6() {
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(51,"","","","","","","A"));
        questionList.add(new Question(52,"","","","","","","A"));
        questionList.add(new Question(53,"","","","","","","A"));
        questionList.add(new Question(54,"","","","","","","A"));
        questionList.add(new Question(55,"","","","","","","A"));
        questionList.add(new Question(56,"","","","","","","A"));
        questionList.add(new Question(57,"","","","","","","A"));
        questionList.add(new Question(58,"","","","","","","A"));
        questionList.add(new Question(59,"","","","","","","A"));
        questionList.add(new Question(60,"","","","","","","A"));
        return questionList;
    }

    /**
     * Ten blank entries whose IDs 1 to 10 collide with the first ten questions of getData.
     */
    public static List<Question> getData7() {
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(1,"","","","","","","A"));
        questionList.add(new Question(2,"","","","","","","A"));
        questionList.add(new Question(3,"","","","","","","A"));
        questionList.add(new Question(4,"","","","","","","A"));
        questionList.add(new Question(5,"","","","","","","A"));
        questionList.add(new Question(6,"","","","","","","A"));
        questionList.add(new Question(7,"","","","","","","A"));
        questionList.add(new Question(8,"","","","","","","A"));
        questionList.add(new Question(9,"","","","","","","A"));
        questionList.add(new Question(10,"","","","","","","A"));
        return questionList;
    }

    /**
     * Builds a list identical in content to getData7, also with IDs 1 to 10. Each call still
     * creates separate objects.
     */
    public static List<Question> getData8() {
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(1,"","","","","","","A"));
        questionList.add(new Question(2,"","","","","","","A"));
        questionList.add(new Question(3,"","","","","","","A"));
        questionList.add(new Question(4,"","","","","","","A"));
        questionList.add(new Question(5,"","","","","","","A"));
        questionList.add(new Question(6,"","","","","","","A"));
        questionList.add(new Question(7,"","","","","","","A"));
        questionList.add(new Question(8,"","","","","","","A"));
        questionList.add(new Question(9,"","","","","","","A"));
        questionList.add(new Question(10,"","","","","","","A"));
        return questionList;
    }


    /**
     * Returns the stored letter unchanged. Comparing it with a user's choice is left to the
     * caller.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }
    // 是否是多选
    public boolean isMulti() {
        // True only when Type is exactly 3. The constructor leaves Type at 0, so this returns
        // false for every factory-built question unless Type is assigned later.
        return 3 == Type;
    }

    // 是否是单选
    public boolean isSingle() {
        // True only when Type is exactly 2. This check and isMulti can never both be true for the
        // same value.
        return 2 == Type;
    }

    // 是否是判断
    public boolean isJudge() {
        // TextUtils.isEmpty treats null and "" alike, so a question counts as true/false whenever
        // options 3 and 4 are both null or empty. Type is ignored here, so a question with Type 2
        // and blank last two options reports true from both isSingle and isJudge.
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    /**
     * Replaces the correct letter in memory only. LitePal writes the change to the database only
     * when a save or update is called.
     */
    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }
}
