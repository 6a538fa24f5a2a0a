/*
 * Holds a fixed catalogue of ten driving-behaviour rules, each a name plus three titled text
 * sections, and maps numeric event type codes to them. The singleton INSTANCE is created first so
 * that each rule constant can be built through its createRule method while the class initialises.
 * Callers look a rule up with getRule, which returns one of the shared constants or null. Every
 * lookup with the same code therefore yields the same object.
 */
package cn.evvitra.ad.inland.util;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances carry no fields of their own; all rule data lives in static constants, so INSTANCE
 * serves only as the receiver for createRule and getRule.
 */
public final class DrivingRules {

    /**
     * Must stay declared above every rule field. Static fields initialise in textual order, and
     * each rule initializer calls INSTANCE.createRule, which would throw NullPointerException if
     * INSTANCE were still null.
     */
    @NotNull
    public static final DrivingRules INSTANCE = new DrivingRules();

    /**
     * Every constant passes its sections in the same order: why the behaviour is tracked, how the
     * app detects it, and how to reduce or practise it. The texts are user-facing Chinese strings
     * shown as written, using embedded newlines and bullet characters for layout.
     */
    @NotNull
    public static final RouteRiskRule harshBrakingRule = INSTANCE.createRule("急刹车",
            "为什么检测急刹车频率？",
            "频繁急刹通常意味着不安全的驾驶习惯，例如跟车过近、看的不够远、车速不合理或注意力不集中等。频繁急刹不仅风险高，也会让乘客不舒适，大幅增加油耗/电耗，并加速刹车片和轮胎磨损。",
            "如何检测急刹车？",
            "APP通过传感器和GPS综合判定急刹车，以减少误判。我们根据急刹的力度分为：\n• 轻度急刹：0.22g ≤ 车辆y轴加速度 < 0.26g\n• 中度急刹：0.26g ≤ 车辆y轴加速度 < 0.34g\n• 重度急刹：0.34g ≤ 车辆y轴加速度 < 0.45g\n速度低于20km/h时不统计，APP针对不同急刹力度扣除不同的安全驾驶得分。",
            "如何降低急刹车频率？",
            "践行防御性驾驶理念和技巧。\n• 看高看远：提前控速选道。\n• 动察四周：时刻了解车辆四周、路口、人行横道两侧的风险。\n• 主动沟通：让别人了解我们的意图并引起走神者的注意。\n• 营造空间：在车辆四周营造充足的缓冲空间，特别是4秒车距。"
    );

    @NotNull
    public static final RouteRiskRule rapidAccelerationRule = INSTANCE.createRule("急加速",
            "为什么检测急加速频率？",
            "某些特定场景下，急加速可能更安全，例如加速车道汇入高速主路、国道超车。但频繁急加速通常意味着驾驶心态急躁，是驾驶风险升高的征兆，尤其在路口绿灯起步、人行横道让行结束、出小区等待让行后等场景更危险。\n作为手机APP，我们无法判定哪些急加速是安全的，因此急加速扣分权重较低，不会过多影响整体安全驾驶得分。",
            "如何检测急加速？",
            "APP通过传感器和GPS综合判定急加速，以减少误判。\n• 判定标准：车辆y轴加速度 ≤ -0.24g\n• 速度低于20km/h时不统计。",
            "如何降低急加速频率？",
            "理解一件事：效率是路况决定的，急躁驾驶并不会提升多少效率。急躁驾驶不仅增加交通事故率，还可能引发车厢内事故。\n做好行程规划，为行程预留充足的时间。"
    );

    @NotNull
    public static final RouteRiskRule sharpTurnRule = INSTANCE.createRule("急转弯",
            "为什么检测急转弯频率？",
            "急转弯意味着速度相对于当前弯道弧度偏快，可能导致车辆侧滑，重心高的车辆甚至可能侧翻。急转弯也表明驾驶员视距大概率不足，如果弯道另一侧发生意外，可能来不及处置。对乘客来说，急转弯会导致极度不适。",
            "如何检测急转弯？",
            "APP通过手机传感器检测车辆X轴的g值。\n• 判定标准：|x轴g值| > 0.3g",
            "如何降低急转弯频率？",
            "进入弯道前，在直道上充分减速，以不超过道路规定的限速值入弯。"
    );

    /**
     * The + joins here are between literals only, so the result is one constant string, identical
     * to writing it as a single literal.
     */
    @NotNull
    public static final RouteRiskRule distractedDrivingRule = INSTANCE.createRule("分神",
            "为什么检测分神频率？",
            "频繁分神不仅是严重的交通违法行为，也确定会带来风险。60km/h的速度下，低头看手机2秒，相当于盲开30米左右。\n" +
                    "分神的危害还不止看手机的时间，驾驶员视线来回切换的过程中会变得低效，可能出现视而不见。",
            "如何检测分神？",
            "受限于手机APP能力，我们只能检测与手机相关的分神。APP利用手机传感器检测驾驶中（速度达到一定阈值）的行为：\n" +
                    "• 解锁手机（包括密码、指纹和Face ID）\n" +
                    "• 移动手机\n" +
                    "• 拨打或接听电话（包括蓝牙和免提）\n" +
                    "电话时长也与扣分分值有关。",
            "如何降低分神频率？",
            "• 行程前做好准备，提前设置导航。\n• 把手机固定放置在手机支架或手套箱内。\n• 如有必要，应该停车后查看手机或回电。"
    );

    @NotNull
    public static final RouteRiskRule emergencyBrakingRule = INSTANCE.createRule("紧急制动",
            "为什么检测紧急制动频率？",
            "紧急制动指刹车力度特别大的刹车，它是驾驶过程中的未遂事件。通常是发生了严重险情，驾驶员才需要紧急制动。",
            "如何检测紧急制动？",
            "APP通过传感器和GPS综合判定，以减少误判。\n• 判定标准：车辆y轴重力加速度 ≥ 0.45g",
            "如何减少紧急制动？",
            "每一次紧急制动后，都值得驾驶员从法律法规和防御性驾驶角度认真复盘、反思。只有真正认识到未遂事件不是运气差，而是驾驶习惯有问题，才能正视自己并改善驾驶习惯。"
    );

    @NotNull
    public static final RouteRiskRule continuousDrivingRule = INSTANCE.createRule("连续驾驶超时",
            "为什么检测连续驾驶时长？",
            "长时间驾驶不休息，会让驾驶员昏昏欲睡，定期休息有助于恢复精力。",
            "如何判断连续驾驶超时？",
            "连续驾驶 > 3小时40分，即判定为连续驾驶超时，会扣除相应的安全驾驶得分。\n连续驾驶超过2小时、3小时、3.5小时，APP均会播报警示提醒驾驶员休息，但不会扣除相应安全驾驶分。",
            "如何避免连续驾驶超时？",
            "• 每驾驶2-3个小时，休息不少于20分钟。\n• 高速公路做到服务区逢三必进。"
    );

    @NotNull
    public static final RouteRiskRule dailyDrivingRule = INSTANCE.createRule("当日驾驶超时",
            "为什么检测当日驾驶超时？",
            "即使驾驶员定期休息，随着单日驾车总时长的累积，人体也会进入疲劳状态，导致判断力、警觉性和反应速度全方位严重下降。",
            "如何判断当日驾驶超时？",
            "除了驾驶以外，吃饭、娱乐、工作都耗费精力，所以我们的单日累计驾驶超时标准是：\n" +
                    "• 单日累计驾驶时长 ≥ 11小时",
            "如何减少当日驾驶超时？",
            "合理规划行程，避开极度拥堵路况，控制每日累计驾驶时长。"
    );

    /**
     * This constant and the next two are reached through codes 20 to 22 in getRule, apart from the
     * 1 to 11 range used by the other rules.
     */
    @NotNull
    public static final RouteRiskRule smoothStopRule = INSTANCE.createRule("平稳停车",
            "为什么要检测平稳停车频率？",
            "平稳停车不仅仅为了舒适，更为了安全。它说明驾驶员心态平和，看得远、减速早。平稳停车会为驾驶员增加安全驾驶分。",
            "如何判断平稳停车？",
            "APP通过GPS调用速度，结合传感器数据判定停车是否平稳。\n" +
                    "• 停车前连续20秒：X轴传感器加速度 < 0.15g",
            "如何练习平稳停车？",
            "看高看远，提前识别远处信号灯状态、拥堵路况等需要停车的场景，尽可能把减速均匀分布，做到乘客无感停车，不会点头。"
    );

    @NotNull
    public static final RouteRiskRule smoothStartRule = INSTANCE.createRule("平稳起步",
            "为什么要检测平稳起步频率？",
            "起步瞬间风险极高。平稳起步不仅舒适，也说明驾驶员心态平和，同时为驾驶员提供起步环顾四周和后视镜的时间，也能有效避免碰撞灯尾车的风险。",
            "如何判断平稳起步？",
            "APP通过GPS调用速度，结合传感器数据判定起步是否平稳。\n" +
                    "• 起步时速度从0到30km/h的加速过程中：0g > X轴传感器加速度 ≥ -0.15g",
            "如何练习平稳起步？",
            "路口变绿灯时、人行横道让人后、拥堵停车起步时，慢一拍动，脚下给油/电柔和，避免乘客后仰。"
    );

    @NotNull
    public static final RouteRiskRule smoothSpeedControlRule = INSTANCE.createRule("平稳控速",
            "为什么要检测平稳控速频率？",
            "平稳控速不仅是舒适性指标，更是安全性指标。它说明驾驶员看得远、预见性好，速度相对稳定，没有“加减脚”的坏习惯，也说明驾驶员车距足够，不用频繁调整车距。",
            "如何判断平稳控速？",
            "当车速处于30到130km/h之间时，在15s的时间窗内以下三个条件同时满足，即触发平稳控速并增加安全驾驶得分：\n" +
                    "• 速度趋势斜率 ≤ 0.1\n" +
                    "• 速度标准差 < 2.5km/h\n" +
                    "• 速度跨度 ≤ 7km/h",
            "如何练习平稳控速？",
            "所有防御性驾驶习惯对于平稳控速都至关重要，但最重要的影响因素是视距和车距。看得远、车距足，才能做到速度稳定。"
    );

    // Builds a rule from its name and three titled sections.
    public final RouteRiskRule createRule(
            String name, String section1Title, String section1Content, String section2Title,
            String section2Content, String section3Title, String section3Content
    ) {
        // Sections go into the list in argument order, so index 0 is always the first title and
        // content pair. The list always has exactly three entries whatever the strings hold, and
        // no argument is checked for null here.
        return new RouteRiskRule(
                name, CollectionsKt.listOf(
                        new RouteRiskRuleSection(section1Title, section1Content),
                        new RouteRiskRuleSection(section2Title, section2Content),
                        new RouteRiskRuleSection(section3Title, section3Content)
                )
        );
    }

    @Nullable
    public final RouteRiskRule getRule(@Nullable Integer type) {
        // The null check has to come first. Switching on an Integer unboxes it, and unboxing null
        // would throw NullPointerException instead of returning null.
        if (type == null) {
            return null;
        }
        // Codes are sparse: only 1, 2, 3, 4, 6, 10, 11, 20, 21 and 22 have rules. For example,
        // getRule(6) returns emergencyBrakingRule, while getRule(5) or getRule(12) falls to
        // default and returns null. That is the same result as a null argument, so callers cannot
        // tell an unknown code from a missing one.
        switch (type) {
            case 1:
                return harshBrakingRule;
            case 2:
                return rapidAccelerationRule;
            case 3:
                return sharpTurnRule;
            case 4:
                return distractedDrivingRule;
            case 6:
                return emergencyBrakingRule;
            case 10:
                return continuousDrivingRule;
            case 11:
                return dailyDrivingRule;
            case 20:
                return smoothStopRule;
            case 21:
                return smoothStartRule;
            case 22:
                return smoothSpeedControlRule;
            default:
                return null;
        }
    }
}
