/*
 * Keeps integer resource ids in public static fields so other code can read them by field name.
 * The first block gives each field a literal equal to the digits in its name. The second block
 * copies entries from the generated R class: mostly strings, plus two layouts and one style. There
 * are no methods, so the only behaviour is class initialization, which runs every initializer in
 * source order on the first access to any field. The fields are shared, mutable, class-wide state,
 * so a write from anywhere is seen by every later reader in the process.
 */
package app.resources;

import com.daldefen.videochat.R;

/**
 * The class is abstract and declares no constructor, so `new ResourceIds2()` does not compile. A
 * subclass can still be written, and it would reach the same static fields. Every field exists
 * once per class loader. Reading any of them for the first time makes the JVM run all the
 * initializers below, in source order, before it returns the value.
 */
public abstract class ResourceIds2 {
  /**
   * Each field in this block is a plain literal equal to the digits of its own name. For example,
   * resId2132017211 holds 2132017211, so the name alone tells a reader the starting value. These
   * are literals rather than reads from R, so a rebuild that renumbers R leaves them unchanged.
   * Only the named fields at the end of the class follow R.
   */
  public static int resId2132017211 = 2132017211;
  
  /**
   * The declaration order is not numeric. This value, 2132017323, is 112 above the previous
   * field's 2132017211. The next run of declarations restarts near the bottom of the range. To
   * find an id, match the exact field name; position in the file says nothing.
   */
  public static int resId2132017323 = 2132017323;
  
  /**
   * The fields are public and static but not final. Any code in the process can assign, for
   * example, resId2132017448 = 0, and every later reader would then see 0. Nothing in this class
   * restores the literal once it has been overwritten.
   */
  public static int resId2132017448 = 2132017448;
  
  /**
   * Because they are not final, these fields are not compile-time constant expressions. They
   * cannot appear as case labels in a switch or as annotation element values. Code that needs to
   * branch on one must compare with if and ==.
   */
  public static int resId2132017520 = 2132017520;
  
  /**
   * Within the first run, which opens at resId2132017211, each value exceeds the one before it:
   * 2132017211, 2132017323, 2132017448, 2132017520, 2132017583, and so on up to 2132018572,
   * thirteen fields in all.
   */
  public static int resId2132017583 = 2132017583;
  
  public static int resId2132017671 = 2132017671;
  
  public static int resId2132017751 = 2132017751;
  
  public static int resId2132017837 = 2132017837;
  
  public static int resId2132017966 = 2132017966;
  
  public static int resId2132018121 = 2132018121;
  
  public static int resId2132018291 = 2132018291;
  
  public static int resId2132018447 = 2132018447;
  
  public static int resId2132018572 = 2132018572;
  
  /**
   * The second run starts here at 2132017212, one above the first run's opening value of
   * 2132017211. It again climbs field by field and ends at 2132018574 on resId2132018574, thirteen
   * fields later.
   */
  public static int resId2132017212 = 2132017212;
  
  public static int resId2132017327 = 2132017327;
  
  public static int resId2132017449 = 2132017449;
  
  public static int resId2132017521 = 2132017521;
  
  public static int resId2132017584 = 2132017584;
  
  public static int resId2132017672 = 2132017672;
  
  public static int resId2132017752 = 2132017752;
  
  public static int resId2132017838 = 2132017838;
  
  public static int resId2132017993 = 2132017993;
  
  public static int resId2132018122 = 2132018122;
  
  public static int resId2132018292 = 2132018292;
  
  public static int resId2132018448 = 2132018448;
  
  public static int resId2132018574 = 2132018574;
  
  /**
   * Declaration order matters only for initialization order. These initializers are
   * side-effect-free literals, so moving a line within this block changes nothing a reader can
   * observe.
   */
  public static int resId2132017213 = 2132017213;
  
  public static int resId2132017328 = 2132017328;
  
  public static int resId2132017450 = 2132017450;
  
  public static int resId2132017522 = 2132017522;
  
  public static int resId2132017585 = 2132017585;
  
  public static int resId2132017673 = 2132017673;
  
  public static int resId2132017753 = 2132017753;
  
  public static int resId2132017839 = 2132017839;
  
  public static int resId2132017995 = 2132017995;
  
  public static int resId2132018123 = 2132018123;
  
  public static int resId2132018293 = 2132018293;
  
  public static int resId2132018451 = 2132018451;
  
  public static int resId2132018575 = 2132018575;
  
  /**
   * The digits appear twice in each line, once in the name and once in the literal. Editing one
   * without the other leaves a field whose name no longer states its value. Renaming a field also
   * breaks every reference to it by name.
   */
  public static int resId2132017214 = 2132017214;
  
  public static int resId2132017329 = 2132017329;
  
  public static int resId2132017451 = 2132017451;
  
  public static int resId2132017524 = 2132017524;
  
  public static int resId2132017587 = 2132017587;
  
  public static int resId2132017674 = 2132017674;
  
  public static int resId2132017754 = 2132017754;
  
  public static int resId2132017840 = 2132017840;
  
  public static int resId2132017997 = 2132017997;
  
  public static int resId2132018125 = 2132018125;
  
  public static int resId2132018294 = 2132018294;
  
  public static int resId2132018454 = 2132018454;
  
  public static int resId2132018576 = 2132018576;
  
  public static int resId2132017216 = 2132017216;
  
  public static int resId2132017330 = 2132017330;
  
  public static int resId2132017452 = 2132017452;
  
  public static int resId2132017525 = 2132017525;
  
  public static int resId2132017588 = 2132017588;
  
  public static int resId2132017675 = 2132017675;
  
  public static int resId2132017756 = 2132017756;
  
  public static int resId2132017841 = 2132017841;
  
  public static int resId2132017999 = 2132017999;
  
  public static int resId2132018126 = 2132018126;
  
  public static int resId2132018295 = 2132018295;
  
  public static int resId2132018455 = 2132018455;
  
  public static int resId2132018577 = 2132018577;
  
  /**
   * Nothing here checks the literals for uniqueness or range. Each line is independent, so adding
   * a field means only choosing a new name and a literal that match.
   */
  public static int resId2132017217 = 2132017217;
  
  public static int resId2132017346 = 2132017346;
  
  public static int resId2132017453 = 2132017453;
  
  public static int resId2132017526 = 2132017526;
  
  public static int resId2132017591 = 2132017591;
  
  public static int resId2132017676 = 2132017676;
  
  public static int resId2132017759 = 2132017759;
  
  public static int resId2132017842 = 2132017842;
  
  public static int resId2132018000 = 2132018000;
  
  public static int resId2132018127 = 2132018127;
  
  public static int resId2132018317 = 2132018317;
  
  public static int resId2132018456 = 2132018456;
  
  public static int resId2132018578 = 2132018578;
  
  public static int resId2132017218 = 2132017218;
  
  public static int resId2132017347 = 2132017347;
  
  public static int resId2132017454 = 2132017454;
  
  public static int resId2132017527 = 2132017527;
  
  public static int resId2132017593 = 2132017593;
  
  public static int resId2132017677 = 2132017677;
  
  public static int resId2132017760 = 2132017760;
  
  public static int resId2132017843 = 2132017843;
  
  public static int resId2132018001 = 2132018001;
  
  public static int resId2132018128 = 2132018128;
  
  public static int resId2132018318 = 2132018318;
  
  public static int resId2132018457 = 2132018457;
  
  public static int resId2132018579 = 2132018579;
  
  public static int resId2132017219 = 2132017219;
  
  public static int resId2132017348 = 2132017348;
  
  public static int resId2132017455 = 2132017455;
  
  public static int resId2132017528 = 2132017528;
  
  public static int resId2132017597 = 2132017597;
  
  public static int resId2132017678 = 2132017678;
  
  public static int resId2132017761 = 2132017761;
  
  public static int resId2132017844 = 2132017844;
  
  public static int resId2132018002 = 2132018002;
  
  public static int resId2132018129 = 2132018129;
  
  public static int resId2132018323 = 2132018323;
  
  public static int resId2132018461 = 2132018461;
  
  public static int resId2132018580 = 2132018580;
  
  public static int resId2132017220 = 2132017220;
  
  public static int resId2132017349 = 2132017349;
  
  public static int resId2132017456 = 2132017456;
  
  public static int resId2132017529 = 2132017529;
  
  public static int resId2132017598 = 2132017598;
  
  public static int resId2132017679 = 2132017679;
  
  public static int resId2132017762 = 2132017762;
  
  public static int resId2132017845 = 2132017845;
  
  public static int resId2132018003 = 2132018003;
  
  public static int resId2132018130 = 2132018130;
  
  public static int resId2132018324 = 2132018324;
  
  public static int resId2132018462 = 2132018462;
  
  public static int resId2132018582 = 2132018582;
  
  public static int resId2132017221 = 2132017221;
  
  public static int resId2132017355 = 2132017355;
  
  public static int resId2132017457 = 2132017457;
  
  public static int resId2132017530 = 2132017530;
  
  public static int resId2132017599 = 2132017599;
  
  public static int resId2132017680 = 2132017680;
  
  public static int resId2132017763 = 2132017763;
  
  public static int resId2132017846 = 2132017846;
  
  public static int resId2132018004 = 2132018004;
  
  public static int resId2132018134 = 2132018134;
  
  public static int resId2132018325 = 2132018325;
  
  public static int resId2132018470 = 2132018470;
  
  public static int resId2132018583 = 2132018583;
  
  public static int resId2132017222 = 2132017222;
  
  public static int resId2132017356 = 2132017356;
  
  public static int resId2132017458 = 2132017458;
  
  public static int resId2132017531 = 2132017531;
  
  public static int resId2132017601 = 2132017601;
  
  public static int resId2132017681 = 2132017681;
  
  public static int resId2132017764 = 2132017764;
  
  public static int resId2132017848 = 2132017848;
  
  public static int resId2132018005 = 2132018005;
  
  public static int resId2132018135 = 2132018135;
  
  public static int resId2132018326 = 2132018326;
  
  public static int resId2132018474 = 2132018474;
  
  public static int resId2132018584 = 2132018584;
  
  public static int resId2132017223 = 2132017223;
  
  public static int resId2132017359 = 2132017359;
  
  public static int resId2132017461 = 2132017461;
  
  public static int resId2132017532 = 2132017532;
  
  public static int resId2132017602 = 2132017602;
  
  public static int resId2132017682 = 2132017682;
  
  public static int resId2132017765 = 2132017765;
  
  public static int resId2132017849 = 2132017849;
  
  public static int resId2132018006 = 2132018006;
  
  public static int resId2132018136 = 2132018136;
  
  public static int resId2132018327 = 2132018327;
  
  public static int resId2132018481 = 2132018481;
  
  public static int resId2132018585 = 2132018585;
  
  public static int resId2132017224 = 2132017224;
  
  public static int resId2132017361 = 2132017361;
  
  public static int resId2132017462 = 2132017462;
  
  public static int resId2132017533 = 2132017533;
  
  public static int resId2132017604 = 2132017604;
  
  public static int resId2132017683 = 2132017683;
  
  public static int resId2132017766 = 2132017766;
  
  public static int resId2132017850 = 2132017850;
  
  public static int resId2132018007 = 2132018007;
  
  public static int resId2132018154 = 2132018154;
  
  public static int resId2132018330 = 2132018330;
  
  public static int resId2132018482 = 2132018482;
  
  public static int resId2132018586 = 2132018586;
  
  /**
   * Reading any one of these literal fields still initializes the whole class. That means every R
   * lookup at the end of the file is evaluated too, even if the caller never touches a named
   * field.
   */
  public static int resId2132017225 = 2132017225;
  
  public static int resId2132017366 = 2132017366;
  
  public static int resId2132017463 = 2132017463;
  
  public static int resId2132017534 = 2132017534;
  
  public static int resId2132017605 = 2132017605;
  
  public static int resId2132017684 = 2132017684;
  
  public static int resId2132017770 = 2132017770;
  
  public static int resId2132017851 = 2132017851;
  
  public static int resId2132018010 = 2132018010;
  
  public static int resId2132018177 = 2132018177;
  
  public static int resId2132018333 = 2132018333;
  
  public static int resId2132018483 = 2132018483;
  
  public static int resId2132018587 = 2132018587;
  
  public static int resId2132017226 = 2132017226;
  
  public static int resId2132017376 = 2132017376;
  
  public static int resId2132017470 = 2132017470;
  
  public static int resId2132017535 = 2132017535;
  
  public static int resId2132017607 = 2132017607;
  
  public static int resId2132017685 = 2132017685;
  
  public static int resId2132017772 = 2132017772;
  
  public static int resId2132017853 = 2132017853;
  
  public static int resId2132018012 = 2132018012;
  
  public static int resId2132018178 = 2132018178;
  
  public static int resId2132018339 = 2132018339;
  
  public static int resId2132018484 = 2132018484;
  
  public static int resId2132018588 = 2132018588;
  
  public static int resId2132017227 = 2132017227;
  
  public static int resId2132017383 = 2132017383;
  
  public static int resId2132017471 = 2132017471;
  
  public static int resId2132017536 = 2132017536;
  
  public static int resId2132017608 = 2132017608;
  
  public static int resId2132017686 = 2132017686;
  
  public static int resId2132017775 = 2132017775;
  
  public static int resId2132017855 = 2132017855;
  
  public static int resId2132018013 = 2132018013;
  
  public static int resId2132018179 = 2132018179;
  
  public static int resId2132018340 = 2132018340;
  
  public static int resId2132018486 = 2132018486;
  
  public static int resId2132018590 = 2132018590;
  
  public static int resId2132017228 = 2132017228;
  
  public static int resId2132017384 = 2132017384;
  
  public static int resId2132017475 = 2132017475;
  
  public static int resId2132017537 = 2132017537;
  
  public static int resId2132017610 = 2132017610;
  
  public static int resId2132017687 = 2132017687;
  
  public static int resId2132017776 = 2132017776;
  
  public static int resId2132017856 = 2132017856;
  
  public static int resId2132018014 = 2132018014;
  
  public static int resId2132018180 = 2132018180;
  
  public static int resId2132018343 = 2132018343;
  
  public static int resId2132018487 = 2132018487;
  
  public static int resId2132018591 = 2132018591;
  
  /**
   * The JVM runs class initialization once, under its own lock, so concurrent first readers all
   * see the initialized values. Later writes to these plain, non-volatile fields carry no such
   * visibility guarantee between threads.
   */
  public static int resId2132017229 = 2132017229;
  
  public static int resId2132017385 = 2132017385;
  
  public static int resId2132017478 = 2132017478;
  
  public static int resId2132017539 = 2132017539;
  
  public static int resId2132017612 = 2132017612;
  
  public static int resId2132017688 = 2132017688;
  
  public static int resId2132017777 = 2132017777;
  
  public static int resId2132017857 = 2132017857;
  
  public static int resId2132018015 = 2132018015;
  
  public static int resId2132018181 = 2132018181;
  
  public static int resId2132018344 = 2132018344;
  
  public static int resId2132018488 = 2132018488;
  
  public static int resId2132018592 = 2132018592;
  
  public static int resId2132017230 = 2132017230;
  
  public static int resId2132017386 = 2132017386;
  
  public static int resId2132017482 = 2132017482;
  
  public static int resId2132017540 = 2132017540;
  
  public static int resId2132017614 = 2132017614;
  
  public static int resId2132017689 = 2132017689;
  
  public static int resId2132017778 = 2132017778;
  
  public static int resId2132017858 = 2132017858;
  
  public static int resId2132018016 = 2132018016;
  
  public static int resId2132018183 = 2132018183;
  
  public static int resId2132018347 = 2132018347;
  
  public static int resId2132018496 = 2132018496;
  
  public static int resId2132018593 = 2132018593;
  
  public static int resId2132017231 = 2132017231;
  
  public static int resId2132017389 = 2132017389;
  
  public static int resId2132017487 = 2132017487;
  
  public static int resId2132017541 = 2132017541;
  
  public static int resId2132017615 = 2132017615;
  
  public static int resId2132017690 = 2132017690;
  
  public static int resId2132017779 = 2132017779;
  
  public static int resId2132017859 = 2132017859;
  
  public static int resId2132018017 = 2132018017;
  
  public static int resId2132018246 = 2132018246;
  
  public static int resId2132018348 = 2132018348;
  
  public static int resId2132018498 = 2132018498;
  
  /**
   * Every literal here is below Java's int maximum of 2,147,483,647. The largest, 2132018594 on
   * this line, leaves 15,465,053 of headroom. A literal past the maximum is rejected by the
   * compiler; it does not wrap around.
   */
  public static int resId2132018594 = 2132018594;
  
  /**
   * This run ends at resId2132018500 after twelve fields, one fewer than the thirteen in the run
   * before it, which ended at 2132018594.
   */
  public static int resId2132017232 = 2132017232;
  
  public static int resId2132017390 = 2132017390;
  
  public static int resId2132017488 = 2132017488;
  
  public static int resId2132017542 = 2132017542;
  
  public static int resId2132017616 = 2132017616;
  
  public static int resId2132017691 = 2132017691;
  
  public static int resId2132017780 = 2132017780;
  
  public static int resId2132017860 = 2132017860;
  
  public static int resId2132018019 = 2132018019;
  
  public static int resId2132018247 = 2132018247;
  
  public static int resId2132018349 = 2132018349;
  
  public static int resId2132018500 = 2132018500;
  
  public static int resId2132017233 = 2132017233;
  
  public static int resId2132017395 = 2132017395;
  
  public static int resId2132017489 = 2132017489;
  
  public static int resId2132017543 = 2132017543;
  
  public static int resId2132017617 = 2132017617;
  
  public static int resId2132017692 = 2132017692;
  
  public static int resId2132017784 = 2132017784;
  
  public static int resId2132017861 = 2132017861;
  
  public static int resId2132018020 = 2132018020;
  
  public static int resId2132018248 = 2132018248;
  
  public static int resId2132018350 = 2132018350;
  
  public static int resId2132018504 = 2132018504;
  
  public static int resId2132017234 = 2132017234;
  
  public static int resId2132017396 = 2132017396;
  
  public static int resId2132017490 = 2132017490;
  
  public static int resId2132017544 = 2132017544;
  
  public static int resId2132017618 = 2132017618;
  
  public static int resId2132017693 = 2132017693;
  
  public static int resId2132017786 = 2132017786;
  
  public static int resId2132017862 = 2132017862;
  
  public static int resId2132018024 = 2132018024;
  
  public static int resId2132018255 = 2132018255;
  
  public static int resId2132018351 = 2132018351;
  
  public static int resId2132018505 = 2132018505;
  
  public static int resId2132017235 = 2132017235;
  
  public static int resId2132017397 = 2132017397;
  
  public static int resId2132017491 = 2132017491;
  
  public static int resId2132017545 = 2132017545;
  
  public static int resId2132017628 = 2132017628;
  
  public static int resId2132017694 = 2132017694;
  
  public static int resId2132017787 = 2132017787;
  
  public static int resId2132017863 = 2132017863;
  
  public static int resId2132018025 = 2132018025;
  
  public static int resId2132018256 = 2132018256;
  
  public static int resId2132018352 = 2132018352;
  
  public static int resId2132018514 = 2132018514;
  
  public static int resId2132017236 = 2132017236;
  
  public static int resId2132017399 = 2132017399;
  
  public static int resId2132017492 = 2132017492;
  
  public static int resId2132017546 = 2132017546;
  
  public static int resId2132017630 = 2132017630;
  
  public static int resId2132017695 = 2132017695;
  
  public static int resId2132017791 = 2132017791;
  
  public static int resId2132017865 = 2132017865;
  
  public static int resId2132018040 = 2132018040;
  
  public static int resId2132018257 = 2132018257;
  
  public static int resId2132018353 = 2132018353;
  
  public static int resId2132018529 = 2132018529;
  
  public static int resId2132017237 = 2132017237;
  
  public static int resId2132017400 = 2132017400;
  
  public static int resId2132017493 = 2132017493;
  
  public static int resId2132017547 = 2132017547;
  
  public static int resId2132017633 = 2132017633;
  
  public static int resId2132017696 = 2132017696;
  
  public static int resId2132017792 = 2132017792;
  
  public static int resId2132017866 = 2132017866;
  
  public static int resId2132018041 = 2132018041;
  
  public static int resId2132018258 = 2132018258;
  
  public static int resId2132018355 = 2132018355;
  
  public static int resId2132018531 = 2132018531;
  
  /**
   * This run opens at 2132017180, below the class's first field 2132017211. That makes 2132017180
   * the smallest value in the block. The span up to the largest, 2132018594, is 1414.
   */
  public static int resId2132017180 = 2132017180;
  
  public static int resId2132017238 = 2132017238;
  
  public static int resId2132017401 = 2132017401;
  
  public static int resId2132017494 = 2132017494;
  
  public static int resId2132017549 = 2132017549;
  
  public static int resId2132017635 = 2132017635;
  
  public static int resId2132017697 = 2132017697;
  
  public static int resId2132017793 = 2132017793;
  
  public static int resId2132017867 = 2132017867;
  
  public static int resId2132018048 = 2132018048;
  
  public static int resId2132018259 = 2132018259;
  
  public static int resId2132018367 = 2132018367;
  
  public static int resId2132018541 = 2132018541;
  
  /**
   * Consecutive declarations can sit far apart. resId2132017181 here follows resId2132018541, a
   * drop of 1360.
   */
  public static int resId2132017181 = 2132017181;
  
  public static int resId2132017241 = 2132017241;
  
  public static int resId2132017402 = 2132017402;
  
  public static int resId2132017495 = 2132017495;
  
  public static int resId2132017550 = 2132017550;
  
  public static int resId2132017636 = 2132017636;
  
  public static int resId2132017698 = 2132017698;
  
  public static int resId2132017796 = 2132017796;
  
  public static int resId2132017869 = 2132017869;
  
  public static int resId2132018049 = 2132018049;
  
  public static int resId2132018260 = 2132018260;
  
  public static int resId2132018386 = 2132018386;
  
  public static int resId2132018542 = 2132018542;
  
  public static int resId2132017182 = 2132017182;
  
  public static int resId2132017242 = 2132017242;
  
  public static int resId2132017403 = 2132017403;
  
  public static int resId2132017496 = 2132017496;
  
  public static int resId2132017551 = 2132017551;
  
  public static int resId2132017637 = 2132017637;
  
  public static int resId2132017699 = 2132017699;
  
  public static int resId2132017798 = 2132017798;
  
  public static int resId2132017870 = 2132017870;
  
  public static int resId2132018050 = 2132018050;
  
  public static int resId2132018261 = 2132018261;
  
  public static int resId2132018413 = 2132018413;
  
  public static int resId2132018543 = 2132018543;
  
  public static int resId2132017185 = 2132017185;
  
  public static int resId2132017243 = 2132017243;
  
  public static int resId2132017404 = 2132017404;
  
  public static int resId2132017497 = 2132017497;
  
  public static int resId2132017553 = 2132017553;
  
  public static int resId2132017638 = 2132017638;
  
  public static int resId2132017701 = 2132017701;
  
  public static int resId2132017799 = 2132017799;
  
  public static int resId2132017871 = 2132017871;
  
  public static int resId2132018057 = 2132018057;
  
  public static int resId2132018263 = 2132018263;
  
  public static int resId2132018414 = 2132018414;
  
  public static int resId2132018544 = 2132018544;
  
  public static int resId2132017187 = 2132017187;
  
  public static int resId2132017244 = 2132017244;
  
  public static int resId2132017405 = 2132017405;
  
  public static int resId2132017498 = 2132017498;
  
  public static int resId2132017557 = 2132017557;
  
  public static int resId2132017639 = 2132017639;
  
  public static int resId2132017703 = 2132017703;
  
  public static int resId2132017800 = 2132017800;
  
  public static int resId2132017872 = 2132017872;
  
  public static int resId2132018060 = 2132018060;
  
  public static int resId2132018267 = 2132018267;
  
  public static int resId2132018415 = 2132018415;
  
  public static int resId2132018545 = 2132018545;
  
  public static int resId2132017188 = 2132017188;
  
  public static int resId2132017245 = 2132017245;
  
  public static int resId2132017406 = 2132017406;
  
  public static int resId2132017499 = 2132017499;
  
  public static int resId2132017560 = 2132017560;
  
  public static int resId2132017640 = 2132017640;
  
  public static int resId2132017725 = 2132017725;
  
  public static int resId2132017803 = 2132017803;
  
  public static int resId2132017873 = 2132017873;
  
  public static int resId2132018061 = 2132018061;
  
  public static int resId2132018269 = 2132018269;
  
  public static int resId2132018416 = 2132018416;
  
  public static int resId2132018546 = 2132018546;
  
  /**
   * Nothing in this class adds, masks or compares these values, so the gaps between them have no
   * use here and each field stands alone.
   */
  public static int resId2132017190 = 2132017190;
  
  public static int resId2132017246 = 2132017246;
  
  public static int resId2132017407 = 2132017407;
  
  public static int resId2132017500 = 2132017500;
  
  public static int resId2132017561 = 2132017561;
  
  public static int resId2132017642 = 2132017642;
  
  public static int resId2132017726 = 2132017726;
  
  public static int resId2132017804 = 2132017804;
  
  public static int resId2132017874 = 2132017874;
  
  public static int resId2132018062 = 2132018062;
  
  public static int resId2132018270 = 2132018270;
  
  public static int resId2132018419 = 2132018419;
  
  public static int resId2132018547 = 2132018547;
  
  public static int resId2132017191 = 2132017191;
  
  public static int resId2132017247 = 2132017247;
  
  public static int resId2132017408 = 2132017408;
  
  public static int resId2132017501 = 2132017501;
  
  public static int resId2132017562 = 2132017562;
  
  public static int resId2132017646 = 2132017646;
  
  public static int resId2132017727 = 2132017727;
  
  public static int resId2132017806 = 2132017806;
  
  public static int resId2132017879 = 2132017879;
  
  public static int resId2132018063 = 2132018063;
  
  public static int resId2132018271 = 2132018271;
  
  public static int resId2132018420 = 2132018420;
  
  public static int resId2132018548 = 2132018548;
  
  public static int resId2132017192 = 2132017192;
  
  public static int resId2132017248 = 2132017248;
  
  public static int resId2132017409 = 2132017409;
  
  public static int resId2132017502 = 2132017502;
  
  public static int resId2132017563 = 2132017563;
  
  public static int resId2132017648 = 2132017648;
  
  public static int resId2132017728 = 2132017728;
  
  public static int resId2132017807 = 2132017807;
  
  public static int resId2132017880 = 2132017880;
  
  public static int resId2132018073 = 2132018073;
  
  public static int resId2132018272 = 2132018272;
  
  public static int resId2132018421 = 2132018421;
  
  public static int resId2132018549 = 2132018549;
  
  public static int resId2132017193 = 2132017193;
  
  public static int resId2132017249 = 2132017249;
  
  public static int resId2132017410 = 2132017410;
  
  public static int resId2132017503 = 2132017503;
  
  public static int resId2132017564 = 2132017564;
  
  public static int resId2132017649 = 2132017649;
  
  public static int resId2132017729 = 2132017729;
  
  public static int resId2132017809 = 2132017809;
  
  public static int resId2132017881 = 2132017881;
  
  public static int resId2132018074 = 2132018074;
  
  public static int resId2132018273 = 2132018273;
  
  public static int resId2132018422 = 2132018422;
  
  public static int resId2132018550 = 2132018550;
  
  public static int resId2132017194 = 2132017194;
  
  public static int resId2132017251 = 2132017251;
  
  public static int resId2132017411 = 2132017411;
  
  public static int resId2132017504 = 2132017504;
  
  public static int resId2132017565 = 2132017565;
  
  public static int resId2132017650 = 2132017650;
  
  public static int resId2132017730 = 2132017730;
  
  public static int resId2132017811 = 2132017811;
  
  public static int resId2132017882 = 2132017882;
  
  public static int resId2132018077 = 2132018077;
  
  public static int resId2132018274 = 2132018274;
  
  public static int resId2132018423 = 2132018423;
  
  public static int resId2132018551 = 2132018551;
  
  public static int resId2132017195 = 2132017195;
  
  public static int resId2132017252 = 2132017252;
  
  public static int resId2132017412 = 2132017412;
  
  public static int resId2132017505 = 2132017505;
  
  public static int resId2132017566 = 2132017566;
  
  public static int resId2132017652 = 2132017652;
  
  public static int resId2132017732 = 2132017732;
  
  public static int resId2132017812 = 2132017812;
  
  public static int resId2132017883 = 2132017883;
  
  public static int resId2132018078 = 2132018078;
  
  public static int resId2132018275 = 2132018275;
  
  public static int resId2132018424 = 2132018424;
  
  public static int resId2132018554 = 2132018554;
  
  public static int resId2132017196 = 2132017196;
  
  public static int resId2132017253 = 2132017253;
  
  public static int resId2132017413 = 2132017413;
  
  public static int resId2132017506 = 2132017506;
  
  public static int resId2132017567 = 2132017567;
  
  public static int resId2132017654 = 2132017654;
  
  public static int resId2132017733 = 2132017733;
  
  public static int resId2132017814 = 2132017814;
  
  public static int resId2132017884 = 2132017884;
  
  public static int resId2132018079 = 2132018079;
  
  public static int resId2132018276 = 2132018276;
  
  public static int resId2132018427 = 2132018427;
  
  public static int resId2132018555 = 2132018555;
  
  public static int resId2132017197 = 2132017197;
  
  public static int resId2132017254 = 2132017254;
  
  public static int resId2132017414 = 2132017414;
  
  public static int resId2132017507 = 2132017507;
  
  public static int resId2132017568 = 2132017568;
  
  public static int resId2132017657 = 2132017657;
  
  public static int resId2132017734 = 2132017734;
  
  public static int resId2132017817 = 2132017817;
  
  public static int resId2132017885 = 2132017885;
  
  public static int resId2132018080 = 2132018080;
  
  public static int resId2132018277 = 2132018277;
  
  public static int resId2132018428 = 2132018428;
  
  public static int resId2132018556 = 2132018556;
  
  /**
   * resId2132017199 follows resId2132017197 in the opening column, and the class declares no
   * resId2132017198. The literals therefore do not form a contiguous range.
   */
  public static int resId2132017199 = 2132017199;
  
  public static int resId2132017255 = 2132017255;
  
  public static int resId2132017415 = 2132017415;
  
  public static int resId2132017508 = 2132017508;
  
  public static int resId2132017569 = 2132017569;
  
  public static int resId2132017658 = 2132017658;
  
  public static int resId2132017735 = 2132017735;
  
  public static int resId2132017818 = 2132017818;
  
  public static int resId2132017886 = 2132017886;
  
  public static int resId2132018084 = 2132018084;
  
  public static int resId2132018278 = 2132018278;
  
  public static int resId2132018429 = 2132018429;
  
  public static int resId2132018558 = 2132018558;
  
  public static int resId2132017200 = 2132017200;
  
  public static int resId2132017256 = 2132017256;
  
  public static int resId2132017416 = 2132017416;
  
  public static int resId2132017509 = 2132017509;
  
  public static int resId2132017570 = 2132017570;
  
  public static int resId2132017660 = 2132017660;
  
  public static int resId2132017736 = 2132017736;
  
  public static int resId2132017820 = 2132017820;
  
  public static int resId2132017910 = 2132017910;
  
  public static int resId2132018085 = 2132018085;
  
  public static int resId2132018279 = 2132018279;
  
  public static int resId2132018430 = 2132018430;
  
  public static int resId2132018559 = 2132018559;
  
  public static int resId2132017201 = 2132017201;
  
  public static int resId2132017257 = 2132017257;
  
  public static int resId2132017417 = 2132017417;
  
  public static int resId2132017510 = 2132017510;
  
  public static int resId2132017571 = 2132017571;
  
  public static int resId2132017661 = 2132017661;
  
  public static int resId2132017738 = 2132017738;
  
  public static int resId2132017822 = 2132017822;
  
  public static int resId2132017911 = 2132017911;
  
  public static int resId2132018086 = 2132018086;
  
  public static int resId2132018280 = 2132018280;
  
  public static int resId2132018431 = 2132018431;
  
  public static int resId2132018560 = 2132018560;
  
  public static int resId2132017202 = 2132017202;
  
  public static int resId2132017258 = 2132017258;
  
  public static int resId2132017418 = 2132017418;
  
  public static int resId2132017511 = 2132017511;
  
  public static int resId2132017572 = 2132017572;
  
  public static int resId2132017662 = 2132017662;
  
  public static int resId2132017739 = 2132017739;
  
  public static int resId2132017823 = 2132017823;
  
  public static int resId2132017912 = 2132017912;
  
  public static int resId2132018090 = 2132018090;
  
  public static int resId2132018281 = 2132018281;
  
  public static int resId2132018432 = 2132018432;
  
  public static int resId2132018561 = 2132018561;
  
  /**
   * No array or list gathers these fields. Code that wants all of them has to reflect over the
   * class, and Class.getFields returns public fields in no guaranteed order.
   */
  public static int resId2132017203 = 2132017203;
  
  public static int resId2132017259 = 2132017259;
  
  public static int resId2132017419 = 2132017419;
  
  public static int resId2132017512 = 2132017512;
  
  public static int resId2132017573 = 2132017573;
  
  public static int resId2132017663 = 2132017663;
  
  public static int resId2132017741 = 2132017741;
  
  public static int resId2132017824 = 2132017824;
  
  public static int resId2132017918 = 2132017918;
  
  public static int resId2132018091 = 2132018091;
  
  public static int resId2132018282 = 2132018282;
  
  public static int resId2132018434 = 2132018434;
  
  public static int resId2132018562 = 2132018562;
  
  public static int resId2132017204 = 2132017204;
  
  public static int resId2132017261 = 2132017261;
  
  public static int resId2132017420 = 2132017420;
  
  public static int resId2132017513 = 2132017513;
  
  public static int resId2132017574 = 2132017574;
  
  public static int resId2132017664 = 2132017664;
  
  public static int resId2132017743 = 2132017743;
  
  public static int resId2132017826 = 2132017826;
  
  public static int resId2132017919 = 2132017919;
  
  public static int resId2132018092 = 2132018092;
  
  public static int resId2132018283 = 2132018283;
  
  public static int resId2132018435 = 2132018435;
  
  public static int resId2132018563 = 2132018563;
  
  public static int resId2132017205 = 2132017205;
  
  public static int resId2132017262 = 2132017262;
  
  public static int resId2132017422 = 2132017422;
  
  public static int resId2132017514 = 2132017514;
  
  public static int resId2132017575 = 2132017575;
  
  public static int resId2132017665 = 2132017665;
  
  public static int resId2132017745 = 2132017745;
  
  public static int resId2132017828 = 2132017828;
  
  public static int resId2132017920 = 2132017920;
  
  public static int resId2132018093 = 2132018093;
  
  public static int resId2132018284 = 2132018284;
  
  public static int resId2132018436 = 2132018436;
  
  public static int resId2132018564 = 2132018564;
  
  public static int resId2132017206 = 2132017206;
  
  public static int resId2132017263 = 2132017263;
  
  public static int resId2132017423 = 2132017423;
  
  public static int resId2132017515 = 2132017515;
  
  public static int resId2132017576 = 2132017576;
  
  public static int resId2132017666 = 2132017666;
  
  public static int resId2132017746 = 2132017746;
  
  public static int resId2132017830 = 2132017830;
  
  public static int resId2132017956 = 2132017956;
  
  public static int resId2132018096 = 2132018096;
  
  public static int resId2132018285 = 2132018285;
  
  public static int resId2132018437 = 2132018437;
  
  public static int resId2132018565 = 2132018565;
  
  /**
   * Static fields have no per-subclass copies. Code that reaches resId2132017207 through a
   * subclass name still reads and writes this single field.
   */
  public static int resId2132017207 = 2132017207;
  
  public static int resId2132017264 = 2132017264;
  
  public static int resId2132017424 = 2132017424;
  
  public static int resId2132017516 = 2132017516;
  
  public static int resId2132017577 = 2132017577;
  
  public static int resId2132017667 = 2132017667;
  
  public static int resId2132017747 = 2132017747;
  
  public static int resId2132017832 = 2132017832;
  
  public static int resId2132017957 = 2132017957;
  
  public static int resId2132018117 = 2132018117;
  
  public static int resId2132018286 = 2132018286;
  
  public static int resId2132018440 = 2132018440;
  
  public static int resId2132018566 = 2132018566;
  
  public static int resId2132017208 = 2132017208;
  
  public static int resId2132017265 = 2132017265;
  
  public static int resId2132017425 = 2132017425;
  
  public static int resId2132017517 = 2132017517;
  
  public static int resId2132017578 = 2132017578;
  
  public static int resId2132017668 = 2132017668;
  
  public static int resId2132017748 = 2132017748;
  
  public static int resId2132017833 = 2132017833;
  
  public static int resId2132017958 = 2132017958;
  
  public static int resId2132018118 = 2132018118;
  
  public static int resId2132018288 = 2132018288;
  
  public static int resId2132018441 = 2132018441;
  
  public static int resId2132018567 = 2132018567;
  
  public static int resId2132017209 = 2132017209;
  
  public static int resId2132017266 = 2132017266;
  
  public static int resId2132017433 = 2132017433;
  
  public static int resId2132017518 = 2132017518;
  
  public static int resId2132017581 = 2132017581;
  
  public static int resId2132017669 = 2132017669;
  
  public static int resId2132017749 = 2132017749;
  
  public static int resId2132017835 = 2132017835;
  
  public static int resId2132017964 = 2132017964;
  
  public static int resId2132018119 = 2132018119;
  
  public static int resId2132018289 = 2132018289;
  
  public static int resId2132018442 = 2132018442;
  
  public static int resId2132018568 = 2132018568;
  
  public static int resId2132017210 = 2132017210;
  
  public static int resId2132017268 = 2132017268;
  
  public static int resId2132017440 = 2132017440;
  
  public static int resId2132017519 = 2132017519;
  
  public static int resId2132017582 = 2132017582;
  
  public static int resId2132017670 = 2132017670;
  
  public static int resId2132017750 = 2132017750;
  
  public static int resId2132017836 = 2132017836;
  
  public static int resId2132017965 = 2132017965;
  
  public static int resId2132018120 = 2132018120;
  
  public static int resId2132018290 = 2132018290;
  
  public static int resId2132018444 = 2132018444;
  
  /**
   * This literal closes the numeric block at 2132018569. Every initializer after it reads R, so
   * those values depend on the build's resource set.
   */
  public static int resId2132018569 = 2132018569;

    // Named ids, from the generated R.
    public static int address = R.string.address;
    /**
     * From here on, each field copies an entry of the generated R class instead of holding a
     * literal. Its value is whatever the build assigned to that resource, and the copy is fixed
     * when this class initializes. Renaming or removing the named resource stops this file from
     * compiling, which keeps each field tied to an existing entry.
     */
    public static int alternateStatusOff = R.string.alternateStatusOff;
    public static int alternateStatusOn = R.string.alternateStatusOn;
    public static int answer_card = R.string.answer_card;
    /**
     * These fields hold ids, not text. The string itself comes from resolving the id, for example
     * Context.getString(api_app_name), which picks the variant for the device's current locale and
     * configuration.
     */
    public static int api_app_name = R.string.api_app_name;
    public static int app_class = R.string.app_class;
    public static int applicationLanguage = R.string.applicationLanguage;
    public static int assistant_error_not_image = R.string.assistant_error_not_image;
    /**
     * The field name is camelCase while the resource is block_description. A search for one
     * spelling misses the other, so check both when renaming. blockSuccess and block_success on
     * the next line differ the same way.
     */
    public static int blockDescription = R.string.block_description;
    public static int blockSuccess = R.string.block_success;
    /**
     * cameraDescriptionDefault and cameraDescriptionSelected are two independent ids, and nothing
     * here links them. Code that shows one per state must choose between them itself. The hangUp,
     * mute, microphone, speaker and video pairs below work the same way.
     */
    public static int cameraDescriptionDefault = R.string.cameraDescriptionDefault;
    public static int cameraDescriptionSelected = R.string.cameraDescriptionSelected;
    public static int chat_dialog_start_description = R.string.chat_dialog_start_description;
    public static int chat_dialog_start_title = R.string.chat_dialog_start_title;
    public static int checkedStatusText = R.string.checkedStatusText;
    public static int checkedTitleText = R.string.checkedTitleText;
    public static int collapsedLabel = R.string.collapsedLabel;
    public static int conference_enter_user = R.string.conference_enter_user;
    public static int conference_hide_controls_message = R.string.conference_hide_controls_message;
    public static int conference_layout_switch_message = R.string.conference_layout_switch_message;
    public static int conference_leave_user = R.string.conference_leave_user;
    public static int conference_snackbar_message = R.string.conference_snackbar_message;
    public static int conferenceRoomCreateDescription = R.string.conferenceRoomCreateDescription;
    public static int conferenceScheduledMessage = R.string.conferenceScheduledMessage;
    public static int contentTitle = R.string.contentTitle;
    /**
     * dateHeader reads R.layout, not R.string, so it identifies a layout. As a bare int it can be
     * passed anywhere, so callers must hand it to a layout API such as LayoutInflater.inflate, not
     * to a string lookup.
     */
    public static int dateHeader = R.layout.date_header;
    public static int default_nickname = R.string.default_nickname;
    public static int deleteDescription = R.string.deleteDescription;
    public static int deleteSelectedDescription = R.string.deleteSelectedDescription;
    public static int dialog_cancel = R.string.dialog_cancel;
    public static int dialog_delete = R.string.dialog_delete;
    public static int dialog_ok = R.string.dialog_ok;
    /**
     * dialogFollowDescription reads the snake_case resource dialog_follow_description, while
     * dialogFollowTitle below reads a camelCase resource of its own name. Only the first needs
     * translating when searching.
     */
    public static int dialogFollowDescription = R.string.dialog_follow_description;
    public static int dialogFollowTitle = R.string.dialogFollowTitle;
    /**
     * dialogStyle reads R.style, so it is a style or theme id. It fits APIs that take one, such as
     * a Dialog constructor with a theme argument, and not text lookups.
     */
    public static int dialogStyle = R.style.dialog_style;
    public static int expandedLabel = R.string.expandedLabel;
    /**
     * file_provider_authority and fileProvider read two different R.string entries,
     * file_provider_authority and fileProvider. Despite the similar names, their resolved text can
     * differ.
     */
    public static int file_provider_authority = R.string.file_provider_authority;
    public static int fileProvider = R.string.fileProvider;
    public static int first_tab_label = R.string.first_tab_label;
    /**
     * free_domain, free_sip_domain and freeDomain all read R.string.free_domain, so the three
     * start with one equal value.
     */
    public static int free_domain = R.string.free_domain;
    /**
     * Although its name mentions sip, this field reads R.string.free_domain, the same entry as
     * free_domain, and not R.string.sip_domain.
     */
    public static int free_sip_domain = R.string.free_domain;
    /**
     * This is the third field copying R.string.free_domain. Each of the three is its own static
     * field, so reassigning one at runtime leaves the other two unchanged.
     */
    public static int freeDomain = R.string.free_domain;
    /**
     * googleClientId is only the int id of a string resource. Any API that needs the text must
     * first resolve it with getString(googleClientId).
     */
    public static int googleClientId = R.string.googleClientId;
    public static int hangUpDescriptionDefault = R.string.hangUpDescriptionDefault;
    public static int hangUpDescriptionSelected = R.string.hangUpDescriptionSelected;
    public static int headingPrefixText = R.string.headingPrefixText;
    public static int invalidCredentialsError = R.string.invalidCredentialsError;
    public static int labeledText = R.string.labeledText;
    /**
     * There are three left_button ids (active, available, unavailable), while right_button further
     * down has only active and inactive. The two sides do not share a set of states in this class.
     */
    public static int left_button_active = R.string.left_button_active;
    public static int left_button_available = R.string.left_button_available;
    public static int left_button_unavailable = R.string.left_button_unavailable;
    public static int link_label = R.string.link_label;
    public static int locationTitle = R.string.locationTitle;
    public static int mainDomain = R.string.mainDomain;
    public static int microphone_muted_description = R.string.microphone_muted_description;
    public static int microphone_unmuted_description = R.string.microphone_unmuted_description;
    /**
     * Each mlelt_ field reads the R.string entry with its identical name, so a resource rename and
     * a field rename can be done as one search.
     */
    public static int mlelt_all_title = R.string.mlelt_all_title;
    public static int mlelt_black_title = R.string.mlelt_black_title;
    public static int mlelt_call_in = R.string.mlelt_call_in;
    public static int mlelt_call_out = R.string.mlelt_call_out;
    public static int mlelt_conceal_title = R.string.mlelt_conceal_title;
    public static int mlelt_follow_title = R.string.mlelt_follow_title;
    public static int mlelt_follower_title = R.string.mlelt_follower_title;
    public static int mlelt_video_in = R.string.mlelt_video_in;
    public static int mlelt_video_out = R.string.mlelt_video_out;
    public static int muteDescriptionDefault = R.string.muteDescriptionDefault;
    public static int muteDescriptionSelected = R.string.muteDescriptionSelected;
    public static int name_available = R.string.name_available;
    public static int name_extended = R.string.name_extended;
    public static int name_unavailable = R.string.name_unavailable;
    public static int nameSuffix = R.string.nameSuffix;
    /**
     * net_result_error and network_error are separate R.string entries, so their resolved texts
     * are independent of each other.
     */
    public static int net_result_error = R.string.net_result_error;
    public static int network_error = R.string.network_error;
    public static int notification_delete_dialog = R.string.notification_delete_dialog;
    public static int optionDescription = R.string.optionDescription;
    public static int optionSelectedDescription = R.string.optionSelectedDescription;
    public static int pointChangedMessage = R.string.pointChangedMessage;
    public static int pointsLabel = R.string.pointsLabel;
    public static int privacyTitle = R.string.privacyTitle;
    /**
     * profileOrienM reads R.string.profileOrienM, and profileRaceOrientation reads its own entry;
     * the two are unrelated ids.
     */
    public static int profileOrienM = R.string.profileOrienM;
    public static int profileRaceOrientation = R.string.profileRaceOrientation;
    public static int profileSetting = R.string.profileSetting;
    /**
     * recordingItem comes from R.layout.recording_item. Like dateHeader, it is a layout id and
     * belongs with inflation APIs, not getString.
     */
    public static int recordingItem = R.layout.recording_item;
    public static int right_button_active = R.string.right_button_active;
    public static int right_button_inactive = R.string.right_button_inactive;
    /**
     * Each rlt_ field reads the R.string entry with the same name. Their values are independent of
     * one another.
     */
    public static int rlt_admin_tips = R.string.rlt_admin_tips;
    public static int rlt_fans_addup = R.string.rlt_fans_addup;
    public static int rlt_me_fan = R.string.rlt_me_fan;
    public static int rlt_official_3_tips = R.string.rlt_official_3_tips;
    public static int rlt_official_4_tips = R.string.rlt_official_4_tips;
    public static int rlt_official_blind_date_tips = R.string.rlt_official_blind_date_tips;
    public static int rlt_official_pick_like_tips = R.string.rlt_official_pick_like_tips;
    public static int rlt_official_wanted_tips = R.string.rlt_official_wanted_tips;
    public static int rlt_official_web_tips = R.string.rlt_official_web_tips;
    public static int save = R.string.save;
    public static int saving = R.string.saving;
    public static int second_tab_label = R.string.second_tab_label;
    /**
     * The field is serverError99999, but the resource is server_error_99999. Search for both
     * spellings when changing either.
     */
    public static int serverError99999 = R.string.server_error_99999;
    public static int serviceTitle = R.string.serviceTitle;
    public static int settingMultipleText = R.string.settingMultipleText;
    /**
     * Each settings_ field copies the R.string entry of the identical name, so resolving any of
     * them yields that string for the current configuration.
     */
    public static int settings_backup = R.string.settings_backup;
    public static int settings_blocked = R.string.settings_blocked;
    public static int settings_general = R.string.settings_general;
    public static int settings_input_text = R.string.settings_input_text;
    public static int settings_message_label = R.string.settings_message_label;
    public static int settings_migrate = R.string.settings_migrate;
    public static int settings_provider = R.string.settings_provider;
    public static int settings_server_location = R.string.settings_server_location;
    public static int settings_subscription = R.string.settings_subscription;
    public static int settings_switch_one_subtitle = R.string.settings_switch_one_subtitle;
    public static int settings_switch_three_subtitle = R.string.settings_switch_three_subtitle;
    public static int settings_switch_two_subtitle = R.string.settings_switch_two_subtitle;
    public static int settings_title_label = R.string.settings_title_label;
    public static int settings_upload = R.string.settings_upload;
    public static int settings_wallpaper = R.string.settings_wallpaper;
    /**
     * sip_domain reads R.string.sip_domain, a different entry from the three free_domain aliases
     * above, so its value need not match theirs.
     */
    public static int sip_domain = R.string.sip_domain;
    /**
     * speaker_off_description and speaker_on_description are separate ids. Picking one according
     * to state is left to the caller.
     */
    public static int speaker_off_description = R.string.speaker_off_description;
    public static int speaker_on_description = R.string.speaker_on_description;
    public static int subtitleFormat = R.string.subtitleFormat;
    public static int themeFavorite = R.string.themeFavorite;
    public static int titleFormat = R.string.titleFormat;
    public static int uncheckedStatusText = R.string.uncheckedStatusText;
    public static int uncheckedTitleText = R.string.uncheckedTitleText;
    public static int unlabeledText = R.string.unlabeledText;
    public static int video_off_description = R.string.video_off_description;
    public static int video_on_description = R.string.video_on_description;
    public static int widgetHint = R.string.widgetHint;
    public static int withoutTitle = R.string.withoutTitle;
    public static int withTitle = R.string.withTitle;
    public static int yourWallet = R.string.yourWallet;
    /**
     * zero_card is the last field and, like every field in the class, is non-final. A runtime
     * assignment to it replaces the copied R.string.zero_card value for all later readers.
     */
    public static int zero_card = R.string.zero_card;
}
