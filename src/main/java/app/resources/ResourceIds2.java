/*
 * Holds a flat table of int values in public static fields, read by name from elsewhere in the
 * program. No method here reads, writes or checks them. The fields come in fifty-two runs, first
 * idUA through idUZ and then idLa through idLz. Each run is a bare name followed by variants with
 * suffixes 0 to 9 and then a, b and c. The values lie between 2131623964 and 2131624866, and their
 * numeric order does not follow declaration order, so position in the file tells nothing about a
 * value.
 */
package app.resources;

/**
 * Abstract with no abstract members, so the class cannot be created with new but can still be
 * subclassed. Every field is static, so code reaches them as ResourceIds2.name, and an instance
 * would carry no state of its own.
 */
public abstract class ResourceIds2 {
/**
 * None of these fields is final, so javac does not copy them into callers as compile-time
 * constants. Every use reads the field at run time, and any code can reassign it. Because they are
 * not constant expressions, none of them can appear as a case label in a switch. They are also not
 * volatile, so a value written by one thread is not guaranteed to be seen by another without
 * synchronization.
 */
public static int idUA = 2131623997;
public static int idUA0 = 2131624052;
public static int idUA1 = 2131624131;
public static int idUA2 = 2131624204;
public static int idUA3 = 2131624256;
public static int idUA4 = 2131624311;
public static int idUA5 = 2131624367;
public static int idUA6 = 2131624422;
public static int idUA7 = 2131624521;
public static int idUA8 = 2131624613;
public static int idUA9 = 2131624674;
public static int idUAa = 2131624744;
public static int idUAb = 2131624797;
public static int idUAc = 2131624849;
/**
 * Within each run the value rises along the suffix order. For example, idUB is 2131623998, idUB0
 * is 2131624053 and idUBc is 2131624850. A lookup that depends on that order holds for the values
 * shown here, but the non-final fields could break it once reassigned.
 */
public static int idUB = 2131623998;
public static int idUB0 = 2131624053;
public static int idUB1 = 2131624132;
public static int idUB2 = 2131624205;
public static int idUB3 = 2131624257;
public static int idUB4 = 2131624313;
public static int idUB5 = 2131624368;
public static int idUB6 = 2131624423;
public static int idUB7 = 2131624522;
public static int idUB8 = 2131624614;
public static int idUB9 = 2131624675;
public static int idUBa = 2131624745;
public static int idUBb = 2131624798;
public static int idUBc = 2131624850;
/**
 * Neighbouring values are not always one apart. idUB is 2131623998 but idUC is 2131624000, a step
 * of two. No field can be computed from another by adding a fixed offset.
 */
public static int idUC = 2131624000;
public static int idUC0 = 2131624056;
public static int idUC1 = 2131624133;
public static int idUC2 = 2131624206;
public static int idUC3 = 2131624258;
public static int idUC4 = 2131624314;
public static int idUC5 = 2131624369;
public static int idUC6 = 2131624424;
public static int idUC7 = 2131624523;
public static int idUC8 = 2131624615;
public static int idUC9 = 2131624676;
public static int idUCa = 2131624746;
public static int idUCb = 2131624799;
public static int idUCc = 2131624851;
public static int idUD = 2131624002;
public static int idUD0 = 2131624061;
public static int idUD1 = 2131624134;
public static int idUD2 = 2131624207;
public static int idUD3 = 2131624259;
public static int idUD4 = 2131624315;
public static int idUD5 = 2131624370;
public static int idUD6 = 2131624425;
public static int idUD7 = 2131624524;
public static int idUD8 = 2131624616;
public static int idUD9 = 2131624677;
public static int idUDa = 2131624747;
public static int idUDb = 2131624800;
public static int idUDc = 2131624852;
public static int idUE = 2131624003;
public static int idUE0 = 2131624062;
public static int idUE1 = 2131624135;
public static int idUE2 = 2131624208;
public static int idUE3 = 2131624260;
public static int idUE4 = 2131624316;
public static int idUE5 = 2131624371;
public static int idUE6 = 2131624426;
public static int idUE7 = 2131624525;
public static int idUE8 = 2131624617;
public static int idUE9 = 2131624679;
public static int idUEa = 2131624748;
public static int idUEb = 2131624801;
public static int idUEc = 2131624853;
public static int idUF = 2131624004;
public static int idUF0 = 2131624063;
public static int idUF1 = 2131624136;
public static int idUF2 = 2131624209;
public static int idUF3 = 2131624261;
public static int idUF4 = 2131624317;
public static int idUF5 = 2131624372;
public static int idUF6 = 2131624427;
public static int idUF7 = 2131624526;
public static int idUF8 = 2131624618;
public static int idUF9 = 2131624680;
public static int idUFa = 2131624749;
public static int idUFb = 2131624802;
public static int idUFc = 2131624854;
public static int idUG = 2131624005;
public static int idUG0 = 2131624064;
public static int idUG1 = 2131624137;
public static int idUG2 = 2131624210;
public static int idUG3 = 2131624262;
public static int idUG4 = 2131624318;
public static int idUG5 = 2131624373;
public static int idUG6 = 2131624428;
public static int idUG7 = 2131624527;
/**
 * Gaps appear inside a suffix column too. idUF8 is 2131624618 but idUG8 is 2131624620, so
 * 2131624619 belongs to none of the fields shown.
 */
public static int idUG8 = 2131624620;
public static int idUG9 = 2131624681;
public static int idUGa = 2131624750;
public static int idUGb = 2131624803;
public static int idUGc = 2131624855;
public static int idUH = 2131624006;
public static int idUH0 = 2131624065;
public static int idUH1 = 2131624138;
public static int idUH2 = 2131624211;
public static int idUH3 = 2131624263;
public static int idUH4 = 2131624319;
public static int idUH5 = 2131624374;
public static int idUH6 = 2131624429;
public static int idUH7 = 2131624528;
public static int idUH8 = 2131624621;
public static int idUH9 = 2131624682;
public static int idUHa = 2131624751;
public static int idUHb = 2131624804;
public static int idUHc = 2131624856;
public static int idUI = 2131624007;
public static int idUI0 = 2131624066;
public static int idUI1 = 2131624139;
public static int idUI2 = 2131624212;
public static int idUI3 = 2131624264;
public static int idUI4 = 2131624320;
public static int idUI5 = 2131624375;
public static int idUI6 = 2131624430;
public static int idUI7 = 2131624530;
public static int idUI8 = 2131624622;
public static int idUI9 = 2131624683;
public static int idUIa = 2131624752;
public static int idUIb = 2131624805;
public static int idUIc = 2131624857;
public static int idUJ = 2131624008;
public static int idUJ0 = 2131624067;
public static int idUJ1 = 2131624140;
public static int idUJ2 = 2131624213;
public static int idUJ3 = 2131624265;
public static int idUJ4 = 2131624321;
public static int idUJ5 = 2131624376;
public static int idUJ6 = 2131624431;
public static int idUJ7 = 2131624531;
public static int idUJ8 = 2131624623;
public static int idUJ9 = 2131624685;
public static int idUJa = 2131624753;
public static int idUJb = 2131624806;
public static int idUJc = 2131624858;
public static int idUK = 2131624009;
public static int idUK0 = 2131624068;
public static int idUK1 = 2131624141;
public static int idUK2 = 2131624214;
public static int idUK3 = 2131624266;
public static int idUK4 = 2131624322;
public static int idUK5 = 2131624377;
public static int idUK6 = 2131624432;
public static int idUK7 = 2131624532;
public static int idUK8 = 2131624624;
public static int idUK9 = 2131624686;
public static int idUKa = 2131624754;
public static int idUKb = 2131624807;
public static int idUKc = 2131624859;
public static int idUL = 2131624010;
public static int idUL0 = 2131624069;
public static int idUL1 = 2131624142;
public static int idUL2 = 2131624215;
public static int idUL3 = 2131624267;
public static int idUL4 = 2131624323;
public static int idUL5 = 2131624379;
public static int idUL6 = 2131624433;
public static int idUL7 = 2131624534;
public static int idUL8 = 2131624625;
/**
 * Larger jumps also occur. idUK9 is 2131624686 and idUL9 is 2131624699, a step of thirteen. Range
 * checks built from the first and last field of a column would therefore also accept numbers that
 * match no field.
 */
public static int idUL9 = 2131624699;
public static int idULa = 2131624755;
public static int idULb = 2131624808;
public static int idULc = 2131624860;
public static int idUM = 2131624011;
public static int idUM0 = 2131624070;
public static int idUM1 = 2131624143;
public static int idUM2 = 2131624216;
public static int idUM3 = 2131624268;
public static int idUM4 = 2131624324;
public static int idUM5 = 2131624380;
public static int idUM6 = 2131624434;
public static int idUM7 = 2131624535;
public static int idUM8 = 2131624626;
public static int idUM9 = 2131624700;
public static int idUMa = 2131624756;
public static int idUMb = 2131624809;
public static int idUMc = 2131624861;
public static int idUN = 2131624012;
public static int idUN0 = 2131624071;
public static int idUN1 = 2131624144;
public static int idUN2 = 2131624217;
public static int idUN3 = 2131624269;
public static int idUN4 = 2131624325;
public static int idUN5 = 2131624381;
public static int idUN6 = 2131624436;
public static int idUN7 = 2131624537;
public static int idUN8 = 2131624627;
public static int idUN9 = 2131624701;
public static int idUNa = 2131624757;
public static int idUNb = 2131624810;
public static int idUNc = 2131624862;
public static int idUO = 2131624013;
public static int idUO0 = 2131624072;
public static int idUO1 = 2131624145;
public static int idUO2 = 2131624218;
public static int idUO3 = 2131624270;
public static int idUO4 = 2131624326;
public static int idUO5 = 2131624382;
public static int idUO6 = 2131624437;
public static int idUO7 = 2131624538;
public static int idUO8 = 2131624628;
public static int idUO9 = 2131624702;
public static int idUOa = 2131624758;
public static int idUOb = 2131624811;
public static int idUOc = 2131624863;
public static int idUP = 2131624014;
public static int idUP0 = 2131624073;
public static int idUP1 = 2131624146;
public static int idUP2 = 2131624219;
public static int idUP3 = 2131624271;
public static int idUP4 = 2131624327;
public static int idUP5 = 2131624383;
public static int idUP6 = 2131624438;
public static int idUP7 = 2131624539;
public static int idUP8 = 2131624629;
public static int idUP9 = 2131624703;
public static int idUPa = 2131624759;
public static int idUPb = 2131624812;
public static int idUPc = 2131624864;
public static int idUQ = 2131624015;
public static int idUQ0 = 2131624074;
public static int idUQ1 = 2131624147;
public static int idUQ2 = 2131624220;
public static int idUQ3 = 2131624272;
public static int idUQ4 = 2131624328;
public static int idUQ5 = 2131624384;
public static int idUQ6 = 2131624439;
public static int idUQ7 = 2131624541;
public static int idUQ8 = 2131624630;
public static int idUQ9 = 2131624704;
public static int idUQa = 2131624760;
public static int idUQb = 2131624813;
public static int idUQc = 2131624865;
public static int idUR = 2131624016;
public static int idUR0 = 2131624075;
public static int idUR1 = 2131624148;
public static int idUR2 = 2131624221;
public static int idUR3 = 2131624273;
public static int idUR4 = 2131624329;
public static int idUR5 = 2131624385;
public static int idUR6 = 2131624440;
/**
 * idUQ7 is 2131624541 but idUR7 is 2131624578, a jump of thirty-seven within the same suffix
 * column. The column stays ascending through idUZ7, which is 2131624586.
 */
public static int idUR7 = 2131624578;
public static int idUR8 = 2131624631;
public static int idUR9 = 2131624705;
public static int idURa = 2131624761;
public static int idURb = 2131624814;
/**
 * idURc, at 2131624866, is the largest value in the table. It is also the last U field with a c
 * suffix.
 */
public static int idURc = 2131624866;
/**
 * From idUS through idUZ the runs stop at suffix b, so idUSc to idUZc do not exist. A reflective
 * lookup such as ResourceIds2.class.getField("idUSc") throws NoSuchFieldException, and the c
 * column therefore holds forty-four fields, not fifty-two.
 */
public static int idUS = 2131624017;
public static int idUS0 = 2131624076;
public static int idUS1 = 2131624149;
public static int idUS2 = 2131624222;
public static int idUS3 = 2131624274;
public static int idUS4 = 2131624330;
public static int idUS5 = 2131624386;
public static int idUS6 = 2131624441;
public static int idUS7 = 2131624579;
public static int idUS8 = 2131624632;
public static int idUS9 = 2131624706;
public static int idUSa = 2131624762;
public static int idUSb = 2131624815;
public static int idUT = 2131624018;
public static int idUT0 = 2131624077;
public static int idUT1 = 2131624150;
public static int idUT2 = 2131624223;
public static int idUT3 = 2131624275;
public static int idUT4 = 2131624331;
public static int idUT5 = 2131624387;
public static int idUT6 = 2131624442;
public static int idUT7 = 2131624580;
public static int idUT8 = 2131624633;
public static int idUT9 = 2131624707;
public static int idUTa = 2131624763;
public static int idUTb = 2131624816;
public static int idUU = 2131624019;
public static int idUU0 = 2131624078;
public static int idUU1 = 2131624152;
public static int idUU2 = 2131624224;
public static int idUU3 = 2131624276;
public static int idUU4 = 2131624332;
public static int idUU5 = 2131624388;
public static int idUU6 = 2131624443;
public static int idUU7 = 2131624581;
public static int idUU8 = 2131624634;
public static int idUU9 = 2131624708;
public static int idUUa = 2131624764;
public static int idUUb = 2131624817;
public static int idUV = 2131624020;
public static int idUV0 = 2131624079;
public static int idUV1 = 2131624153;
public static int idUV2 = 2131624225;
public static int idUV3 = 2131624277;
public static int idUV4 = 2131624333;
public static int idUV5 = 2131624389;
public static int idUV6 = 2131624444;
public static int idUV7 = 2131624582;
public static int idUV8 = 2131624635;
public static int idUV9 = 2131624709;
public static int idUVa = 2131624765;
public static int idUVb = 2131624818;
public static int idUW = 2131624021;
public static int idUW0 = 2131624080;
/**
 * idUV1 is 2131624153 and idUW1 is 2131624174, a step of twenty-one inside the suffix 1 column.
 */
public static int idUW1 = 2131624174;
public static int idUW2 = 2131624226;
public static int idUW3 = 2131624278;
public static int idUW4 = 2131624334;
public static int idUW5 = 2131624390;
public static int idUW6 = 2131624445;
public static int idUW7 = 2131624583;
public static int idUW8 = 2131624636;
public static int idUW9 = 2131624710;
public static int idUWa = 2131624767;
public static int idUWb = 2131624819;
public static int idUX = 2131624022;
public static int idUX0 = 2131624081;
public static int idUX1 = 2131624175;
public static int idUX2 = 2131624227;
public static int idUX3 = 2131624279;
public static int idUX4 = 2131624335;
public static int idUX5 = 2131624391;
public static int idUX6 = 2131624446;
public static int idUX7 = 2131624584;
public static int idUX8 = 2131624637;
public static int idUX9 = 2131624711;
public static int idUXa = 2131624768;
public static int idUXb = 2131624820;
public static int idUY = 2131624023;
public static int idUY0 = 2131624082;
public static int idUY1 = 2131624176;
public static int idUY2 = 2131624228;
public static int idUY3 = 2131624280;
public static int idUY4 = 2131624336;
public static int idUY5 = 2131624392;
public static int idUY6 = 2131624447;
public static int idUY7 = 2131624585;
public static int idUY8 = 2131624638;
public static int idUY9 = 2131624712;
public static int idUYa = 2131624769;
public static int idUYb = 2131624821;
/**
 * Across the bare names the values run in one band: idLa to idLz cover 2131623964 to 2131623996,
 * and idUA to idUZ continue from 2131623997 to 2131624024. The suffix 0 column then begins at
 * idLa0, 2131624025, one above idUZ.
 */
public static int idUZ = 2131624024;
public static int idUZ0 = 2131624083;
public static int idUZ1 = 2131624177;
public static int idUZ2 = 2131624229;
public static int idUZ3 = 2131624281;
public static int idUZ4 = 2131624337;
public static int idUZ5 = 2131624393;
public static int idUZ6 = 2131624448;
public static int idUZ7 = 2131624586;
public static int idUZ8 = 2131624639;
public static int idUZ9 = 2131624713;
public static int idUZa = 2131624770;
public static int idUZb = 2131624822;
/**
 * The L runs are declared after the U runs, but their values sit below the matching U values.
 * idLa, at 2131623964, is the smallest value in the table, and each suffix column lists the L
 * values before the U values in numeric order.
 */
public static int idLa = 2131623964;
public static int idLa0 = 2131624025;
public static int idLa1 = 2131624084;
/**
 * The suffix 2 column starts at idLa2, 2131624178, directly after idUZ1 at 2131624177. The columns
 * therefore follow one another without overlap, as they do for suffixes 0 and 1.
 */
public static int idLa2 = 2131624178;
public static int idLa3 = 2131624230;
public static int idLa4 = 2131624282;
public static int idLa5 = 2131624338;
public static int idLa6 = 2131624394;
public static int idLa7 = 2131624449;
public static int idLa8 = 2131624587;
public static int idLa9 = 2131624640;
public static int idLaa = 2131624714;
public static int idLab = 2131624771;
public static int idLac = 2131624823;
public static int idLb = 2131623965;
public static int idLb0 = 2131624026;
public static int idLb1 = 2131624085;
public static int idLb2 = 2131624179;
public static int idLb3 = 2131624231;
public static int idLb4 = 2131624283;
public static int idLb5 = 2131624339;
public static int idLb6 = 2131624395;
public static int idLb7 = 2131624450;
public static int idLb8 = 2131624588;
public static int idLb9 = 2131624641;
public static int idLba = 2131624715;
public static int idLbb = 2131624772;
public static int idLbc = 2131624824;
public static int idLc = 2131623966;
public static int idLc0 = 2131624028;
public static int idLc1 = 2131624086;
public static int idLc2 = 2131624180;
public static int idLc3 = 2131624232;
public static int idLc4 = 2131624284;
public static int idLc5 = 2131624340;
public static int idLc6 = 2131624396;
public static int idLc7 = 2131624451;
public static int idLc8 = 2131624589;
public static int idLc9 = 2131624642;
public static int idLca = 2131624716;
public static int idLcb = 2131624773;
public static int idLcc = 2131624825;
public static int idLd = 2131623967;
public static int idLd0 = 2131624029;
public static int idLd1 = 2131624087;
public static int idLd2 = 2131624181;
public static int idLd3 = 2131624233;
public static int idLd4 = 2131624285;
public static int idLd5 = 2131624341;
public static int idLd6 = 2131624397;
public static int idLd7 = 2131624452;
public static int idLd8 = 2131624590;
public static int idLd9 = 2131624650;
public static int idLda = 2131624717;
public static int idLdb = 2131624774;
public static int idLdc = 2131624826;
/**
 * idLd is 2131623967 and idLe is 2131623975, a step of eight. This breaks the run of single steps
 * from idLa to idLd.
 */
public static int idLe = 2131623975;
public static int idLe0 = 2131624030;
public static int idLe1 = 2131624088;
public static int idLe2 = 2131624182;
public static int idLe3 = 2131624234;
public static int idLe4 = 2131624286;
public static int idLe5 = 2131624342;
public static int idLe6 = 2131624398;
public static int idLe7 = 2131624453;
public static int idLe8 = 2131624591;
public static int idLe9 = 2131624651;
public static int idLea = 2131624718;
public static int idLeb = 2131624775;
public static int idLec = 2131624827;
public static int idLf = 2131623976;
public static int idLf0 = 2131624031;
public static int idLf1 = 2131624089;
public static int idLf2 = 2131624183;
public static int idLf3 = 2131624235;
public static int idLf4 = 2131624287;
public static int idLf5 = 2131624343;
public static int idLf6 = 2131624399;
public static int idLf7 = 2131624454;
public static int idLf8 = 2131624592;
public static int idLf9 = 2131624652;
public static int idLfa = 2131624719;
public static int idLfb = 2131624776;
public static int idLfc = 2131624828;
public static int idLg = 2131623977;
public static int idLg0 = 2131624032;
public static int idLg1 = 2131624090;
public static int idLg2 = 2131624184;
public static int idLg3 = 2131624236;
public static int idLg4 = 2131624288;
public static int idLg5 = 2131624344;
public static int idLg6 = 2131624401;
public static int idLg7 = 2131624455;
public static int idLg8 = 2131624593;
public static int idLg9 = 2131624653;
public static int idLga = 2131624720;
public static int idLgb = 2131624777;
public static int idLgc = 2131624829;
public static int idLh = 2131623978;
public static int idLh0 = 2131624033;
public static int idLh1 = 2131624092;
public static int idLh2 = 2131624185;
public static int idLh3 = 2131624237;
public static int idLh4 = 2131624289;
public static int idLh5 = 2131624345;
public static int idLh6 = 2131624402;
public static int idLh7 = 2131624456;
public static int idLh8 = 2131624594;
public static int idLh9 = 2131624654;
public static int idLha = 2131624721;
public static int idLhb = 2131624778;
public static int idLhc = 2131624830;
public static int idLi = 2131623979;
public static int idLi0 = 2131624034;
public static int idLi1 = 2131624093;
public static int idLi2 = 2131624186;
public static int idLi3 = 2131624238;
public static int idLi4 = 2131624292;
public static int idLi5 = 2131624346;
public static int idLi6 = 2131624403;
public static int idLi7 = 2131624457;
public static int idLi8 = 2131624595;
public static int idLi9 = 2131624655;
public static int idLia = 2131624722;
public static int idLib = 2131624779;
public static int idLic = 2131624831;
public static int idLj = 2131623980;
public static int idLj0 = 2131624035;
public static int idLj1 = 2131624094;
public static int idLj2 = 2131624187;
public static int idLj3 = 2131624239;
public static int idLj4 = 2131624293;
public static int idLj5 = 2131624347;
public static int idLj6 = 2131624404;
public static int idLj7 = 2131624458;
public static int idLj8 = 2131624596;
public static int idLj9 = 2131624656;
public static int idLja = 2131624723;
public static int idLjb = 2131624780;
public static int idLjc = 2131624832;
public static int idLk = 2131623981;
public static int idLk0 = 2131624036;
public static int idLk1 = 2131624095;
public static int idLk2 = 2131624188;
public static int idLk3 = 2131624240;
public static int idLk4 = 2131624294;
public static int idLk5 = 2131624348;
public static int idLk6 = 2131624405;
public static int idLk7 = 2131624459;
public static int idLk8 = 2131624597;
public static int idLk9 = 2131624657;
public static int idLka = 2131624724;
public static int idLkb = 2131624781;
public static int idLkc = 2131624833;
public static int idLl = 2131623982;
public static int idLl0 = 2131624037;
public static int idLl1 = 2131624096;
public static int idLl2 = 2131624189;
public static int idLl3 = 2131624241;
public static int idLl4 = 2131624296;
public static int idLl5 = 2131624349;
public static int idLl6 = 2131624406;
public static int idLl7 = 2131624460;
public static int idLl8 = 2131624598;
public static int idLl9 = 2131624658;
public static int idLla = 2131624725;
public static int idLlb = 2131624782;
public static int idLlc = 2131624834;
public static int idLm = 2131623983;
public static int idLm0 = 2131624038;
public static int idLm1 = 2131624097;
public static int idLm2 = 2131624190;
public static int idLm3 = 2131624242;
public static int idLm4 = 2131624297;
public static int idLm5 = 2131624350;
public static int idLm6 = 2131624407;
public static int idLm7 = 2131624461;
public static int idLm8 = 2131624599;
public static int idLm9 = 2131624659;
public static int idLma = 2131624726;
public static int idLmb = 2131624783;
public static int idLmc = 2131624835;
public static int idLn = 2131623984;
public static int idLn0 = 2131624039;
public static int idLn1 = 2131624098;
public static int idLn2 = 2131624191;
public static int idLn3 = 2131624243;
public static int idLn4 = 2131624298;
public static int idLn5 = 2131624351;
public static int idLn6 = 2131624408;
public static int idLn7 = 2131624462;
public static int idLn8 = 2131624600;
public static int idLn9 = 2131624660;
public static int idLna = 2131624727;
public static int idLnb = 2131624784;
public static int idLnc = 2131624836;
public static int idLo = 2131623985;
public static int idLo0 = 2131624040;
public static int idLo1 = 2131624099;
public static int idLo2 = 2131624192;
public static int idLo3 = 2131624244;
public static int idLo4 = 2131624299;
public static int idLo5 = 2131624352;
public static int idLo6 = 2131624409;
public static int idLo7 = 2131624463;
public static int idLo8 = 2131624601;
public static int idLo9 = 2131624661;
public static int idLoa = 2131624728;
public static int idLob = 2131624785;
public static int idLoc = 2131624837;
public static int idLp = 2131623986;
public static int idLp0 = 2131624041;
public static int idLp1 = 2131624100;
public static int idLp2 = 2131624193;
public static int idLp3 = 2131624245;
public static int idLp4 = 2131624300;
public static int idLp5 = 2131624353;
public static int idLp6 = 2131624410;
public static int idLp7 = 2131624464;
public static int idLp8 = 2131624602;
public static int idLp9 = 2131624662;
public static int idLpa = 2131624729;
public static int idLpb = 2131624786;
public static int idLpc = 2131624838;
public static int idLq = 2131623987;
public static int idLq0 = 2131624042;
public static int idLq1 = 2131624101;
public static int idLq2 = 2131624194;
public static int idLq3 = 2131624246;
public static int idLq4 = 2131624301;
public static int idLq5 = 2131624354;
public static int idLq6 = 2131624411;
public static int idLq7 = 2131624465;
public static int idLq8 = 2131624603;
public static int idLq9 = 2131624663;
public static int idLqa = 2131624730;
public static int idLqb = 2131624787;
public static int idLqc = 2131624839;
public static int idLr = 2131623988;
public static int idLr0 = 2131624043;
public static int idLr1 = 2131624102;
public static int idLr2 = 2131624195;
public static int idLr3 = 2131624247;
public static int idLr4 = 2131624302;
public static int idLr5 = 2131624357;
public static int idLr6 = 2131624412;
public static int idLr7 = 2131624466;
public static int idLr8 = 2131624604;
public static int idLr9 = 2131624664;
public static int idLra = 2131624731;
public static int idLrb = 2131624788;
public static int idLrc = 2131624840;
public static int idLs = 2131623989;
public static int idLs0 = 2131624044;
public static int idLs1 = 2131624103;
public static int idLs2 = 2131624196;
public static int idLs3 = 2131624248;
public static int idLs4 = 2131624303;
public static int idLs5 = 2131624358;
public static int idLs6 = 2131624413;
public static int idLs7 = 2131624467;
public static int idLs8 = 2131624605;
public static int idLs9 = 2131624665;
/**
 * idLra is 2131624731 and idLsa is 2131624736, a step of five inside the suffix a column. That
 * column starts at idLaa, 2131624714, one above idUZ9 at 2131624713.
 */
public static int idLsa = 2131624736;
public static int idLsb = 2131624789;
public static int idLsc = 2131624841;
public static int idLt = 2131623990;
public static int idLt0 = 2131624045;
public static int idLt1 = 2131624104;
public static int idLt2 = 2131624197;
public static int idLt3 = 2131624249;
public static int idLt4 = 2131624304;
public static int idLt5 = 2131624359;
public static int idLt6 = 2131624414;
public static int idLt7 = 2131624468;
public static int idLt8 = 2131624606;
public static int idLt9 = 2131624666;
public static int idLta = 2131624737;
public static int idLtb = 2131624790;
public static int idLtc = 2131624842;
public static int idLu = 2131623991;
public static int idLu0 = 2131624046;
public static int idLu1 = 2131624105;
public static int idLu2 = 2131624198;
public static int idLu3 = 2131624250;
public static int idLu4 = 2131624305;
public static int idLu5 = 2131624360;
public static int idLu6 = 2131624415;
public static int idLu7 = 2131624469;
public static int idLu8 = 2131624607;
public static int idLu9 = 2131624667;
public static int idLua = 2131624738;
public static int idLub = 2131624791;
public static int idLuc = 2131624843;
public static int idLv = 2131623992;
public static int idLv0 = 2131624047;
public static int idLv1 = 2131624106;
public static int idLv2 = 2131624199;
public static int idLv3 = 2131624251;
public static int idLv4 = 2131624306;
public static int idLv5 = 2131624361;
public static int idLv6 = 2131624416;
/**
 * idLu7 is 2131624469 and idLv7 is 2131624516, a step of forty-seven. The L part of the suffix 7
 * column is therefore not one contiguous block.
 */
public static int idLv7 = 2131624516;
public static int idLv8 = 2131624608;
public static int idLv9 = 2131624668;
public static int idLva = 2131624739;
public static int idLvb = 2131624792;
public static int idLvc = 2131624844;
public static int idLw = 2131623993;
public static int idLw0 = 2131624048;
public static int idLw1 = 2131624126;
public static int idLw2 = 2131624200;
public static int idLw3 = 2131624252;
public static int idLw4 = 2131624307;
public static int idLw5 = 2131624362;
public static int idLw6 = 2131624417;
public static int idLw7 = 2131624517;
public static int idLw8 = 2131624609;
public static int idLw9 = 2131624669;
public static int idLwa = 2131624740;
public static int idLwb = 2131624793;
public static int idLwc = 2131624845;
public static int idLx = 2131623994;
public static int idLx0 = 2131624049;
public static int idLx1 = 2131624128;
public static int idLx2 = 2131624201;
public static int idLx3 = 2131624253;
public static int idLx4 = 2131624308;
public static int idLx5 = 2131624363;
public static int idLx6 = 2131624418;
public static int idLx7 = 2131624518;
public static int idLx8 = 2131624610;
public static int idLx9 = 2131624671;
public static int idLxa = 2131624741;
public static int idLxb = 2131624794;
public static int idLxc = 2131624846;
public static int idLy = 2131623995;
public static int idLy0 = 2131624050;
public static int idLy1 = 2131624129;
public static int idLy2 = 2131624202;
public static int idLy3 = 2131624254;
public static int idLy4 = 2131624309;
public static int idLy5 = 2131624364;
public static int idLy6 = 2131624419;
public static int idLy7 = 2131624519;
public static int idLy8 = 2131624611;
public static int idLy9 = 2131624672;
public static int idLya = 2131624742;
public static int idLyb = 2131624795;
public static int idLyc = 2131624847;
/**
 * The idLz run sits just below the idUA run in several columns. idLz is 2131623996 against idUA at
 * 2131623997, idLz0 is 2131624051 against idUA0 at 2131624052, and idLzc is 2131624848 against
 * idUAc at 2131624849.
 */
public static int idLz = 2131623996;
public static int idLz0 = 2131624051;
public static int idLz1 = 2131624130;
public static int idLz2 = 2131624203;
public static int idLz3 = 2131624255;
public static int idLz4 = 2131624310;
public static int idLz5 = 2131624366;
public static int idLz6 = 2131624420;
public static int idLz7 = 2131624520;
public static int idLz8 = 2131624612;
public static int idLz9 = 2131624673;
public static int idLza = 2131624743;
public static int idLzb = 2131624796;
/**
 * idLzc is the last field, and the class has no static block or methods after it. The values are
 * set only by these initializers when the class is initialized, and they change only if other code
 * assigns to them.
 */
public static int idLzc = 2131624848;
}
