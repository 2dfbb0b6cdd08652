/*
 * Builds lists of picture asset paths, one group per theme, each numbered from 1. getData joins
 * five of the groups into one list.
 */
package daldador.drawing.board.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture names are asset paths under src/main/assets.
 */
public class IconModel {

    private static List<String> pictures(String name, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // For name "pet" and count 3 this gives pictures/pet_1.png, pictures/pet_2.png and
            // pictures/pet_3.png.
            list.add("pictures/" + name + "_" + i + ".png");
        }
        return list;
    }

    //精选：五个主题的全部图片
    public static List<String> getData() {
        // Joined in the order anime, pet, sport, person, game, three each, for 15 paths. The hand,
        // doodle and oil groups are left out.
        List<String> list = new ArrayList<>();
        list.addAll(getData4());
        list.addAll(getData5());
        list.addAll(getData6());
        list.addAll(getData7());
        list.addAll(getData8());
        return list;
    }

    //手绘画板
    public static List<String> getData1() {
        return pictures("hand", 4);
    }

    //涂鸦画板
    public static List<String> getData2() {
        return pictures("doodle", 4);
    }

    //油画画板
    public static List<String> getData3() {
        return pictures("oil", 4);
    }

    //动漫
    public static List<String> getData4() {
        return pictures("anime", 3);
    }

    //宠物
    public static List<String> getData5() {
        return pictures("pet", 3);
    }

    //运动
    public static List<String> getData6() {
        return pictures("sport", 3);
    }

    //人物
    public static List<String> getData7() {
        return pictures("person", 3);
    }

    //游戏
    public static List<String> getData8() {
        return pictures("game", 3);
    }
}
