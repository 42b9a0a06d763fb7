/*
 * Defines a fixed table of int constants in two families, uppercase and lowercase, with one group
 * per letter made of a bare name plus numbered variants. Every field is a blank static final that
 * gets its number only from the static initializer at the end of the class, so declarations and
 * assignments must be kept in step. Nothing here is computed: each value is a literal, and no
 * value can be derived from a letter or suffix, so callers must name each field. The class has no
 * methods and no mutable state.
 */
package com.jallevo.educatednumbers;

// String resource ids.
public final class ResourceIds {
    public static final int idUpperA; public static final int idUpperA0; public static final int idUpperA1;
    public static final int idUpperA2; public static final int idUpperA3; public static final int idUpperA4;
    public static final int idUpperA5;

    /**
     * Declaration order has no effect on the values, since no field here has an initializer; each
     * gets its number only from its assignment in the static block, so groups can be moved without
     * changing what is read at runtime.
     */
    public static final int idUpperB; public static final int idUpperB0; public static final int idUpperB1;
    public static final int idUpperB2; public static final int idUpperB3; public static final int idUpperB4;
    public static final int idUpperB5;

    public static final int idUpperC; public static final int idUpperC0; public static final int idUpperC1;
    public static final int idUpperC2; public static final int idUpperC3; public static final int idUpperC4;
    public static final int idUpperC5;

    public static final int idUpperD; public static final int idUpperD0; public static final int idUpperD1;
    public static final int idUpperD2; public static final int idUpperD3; public static final int idUpperD4;
    public static final int idUpperD5;

    /**
     * Adding a name to a group means adding its assignment in the static block too; a blank static
     * final that the block leaves unassigned is a compile error, as is one assigned twice.
     */
    public static final int idUpperE; public static final int idUpperE0; public static final int idUpperE1;
    public static final int idUpperE2; public static final int idUpperE3; public static final int idUpperE4;
    public static final int idUpperE5;

    public static final int idUpperF; public static final int idUpperF0; public static final int idUpperF1;
    public static final int idUpperF2; public static final int idUpperF3; public static final int idUpperF4;
    public static final int idUpperF5;

    public static final int idUpperG; public static final int idUpperG0; public static final int idUpperG1;
    public static final int idUpperG2; public static final int idUpperG3; public static final int idUpperG4;
    public static final int idUpperG5;

    public static final int idUpperH; public static final int idUpperH0; public static final int idUpperH1;
    public static final int idUpperH2; public static final int idUpperH3; public static final int idUpperH4;
    public static final int idUpperH5;

    public static final int idUpperI; public static final int idUpperI0; public static final int idUpperI1;
    public static final int idUpperI2; public static final int idUpperI3; public static final int idUpperI4;
    public static final int idUpperI5;

    /**
     * Uppercase groups J to Z hold six names each and stop at suffix 4, so idUpperJ5 does not
     * exist and a reference to it fails to compile, while idLowerJ5 does exist; the two families
     * are not symmetric.
     */
    public static final int idUpperJ; public static final int idUpperJ0; public static final int idUpperJ1;
    public static final int idUpperJ2; public static final int idUpperJ3; public static final int idUpperJ4;

    public static final int idUpperK; public static final int idUpperK0; public static final int idUpperK1;
    public static final int idUpperK2; public static final int idUpperK3; public static final int idUpperK4;

    public static final int idUpperL; public static final int idUpperL0; public static final int idUpperL1;
    public static final int idUpperL2; public static final int idUpperL3; public static final int idUpperL4;

    public static final int idUpperM; public static final int idUpperM0; public static final int idUpperM1;
    public static final int idUpperM2; public static final int idUpperM3; public static final int idUpperM4;

    public static final int idUpperN; public static final int idUpperN0; public static final int idUpperN1;
    public static final int idUpperN2; public static final int idUpperN3; public static final int idUpperN4;

    public static final int idUpperO; public static final int idUpperO0; public static final int idUpperO1;
    public static final int idUpperO2; public static final int idUpperO3; public static final int idUpperO4;

    public static final int idUpperP; public static final int idUpperP0; public static final int idUpperP1;
    public static final int idUpperP2; public static final int idUpperP3; public static final int idUpperP4;

    public static final int idUpperQ; public static final int idUpperQ0; public static final int idUpperQ1;
    public static final int idUpperQ2; public static final int idUpperQ3; public static final int idUpperQ4;

    public static final int idUpperR; public static final int idUpperR0; public static final int idUpperR1;
    public static final int idUpperR2; public static final int idUpperR3; public static final int idUpperR4;

    public static final int idUpperS; public static final int idUpperS0; public static final int idUpperS1;
    public static final int idUpperS2; public static final int idUpperS3; public static final int idUpperS4;

    public static final int idUpperT; public static final int idUpperT0; public static final int idUpperT1;
    public static final int idUpperT2; public static final int idUpperT3; public static final int idUpperT4;

    public static final int idUpperU; public static final int idUpperU0; public static final int idUpperU1;
    public static final int idUpperU2; public static final int idUpperU3; public static final int idUpperU4;

    /**
     * The uppercase groups are declared in alphabetical order, the same order as their
     * assignments, which keeps each declaration easy to pair with its assignment although the
     * compiler does not require it.
     */
    public static final int idUpperV; public static final int idUpperV0; public static final int idUpperV1;
    public static final int idUpperV2; public static final int idUpperV3; public static final int idUpperV4;

    public static final int idUpperW; public static final int idUpperW0; public static final int idUpperW1;
    public static final int idUpperW2; public static final int idUpperW3; public static final int idUpperW4;

    public static final int idUpperX; public static final int idUpperX0; public static final int idUpperX1;
    public static final int idUpperX2; public static final int idUpperX3; public static final int idUpperX4;

    public static final int idUpperY; public static final int idUpperY0; public static final int idUpperY1;
    public static final int idUpperY2; public static final int idUpperY3; public static final int idUpperY4;

    /**
     * Z closes the uppercase family: nine groups of seven and seventeen groups of six make 165
     * uppercase fields.
     */
    public static final int idUpperZ; public static final int idUpperZ0; public static final int idUpperZ1;
    public static final int idUpperZ2; public static final int idUpperZ3; public static final int idUpperZ4;


    /**
     * Every lowercase group, a to z, holds seven names, the bare one and suffixes 0 to 5, giving
     * 182 lowercase fields and 347 fields in the class.
     */
    public static final int idLowerA; public static final int idLowerA0; public static final int idLowerA1;
    public static final int idLowerA2; public static final int idLowerA3; public static final int idLowerA4;
    public static final int idLowerA5;

    public static final int idLowerB; public static final int idLowerB0; public static final int idLowerB1;
    public static final int idLowerB2; public static final int idLowerB3; public static final int idLowerB4;
    public static final int idLowerB5;

    public static final int idLowerC; public static final int idLowerC0; public static final int idLowerC1;
    public static final int idLowerC2; public static final int idLowerC3; public static final int idLowerC4;
    public static final int idLowerC5;

    public static final int idLowerD; public static final int idLowerD0; public static final int idLowerD1;
    public static final int idLowerD2; public static final int idLowerD3; public static final int idLowerD4;
    public static final int idLowerD5;

    public static final int idLowerE; public static final int idLowerE0; public static final int idLowerE1;
    public static final int idLowerE2; public static final int idLowerE3; public static final int idLowerE4;
    public static final int idLowerE5;

    public static final int idLowerF; public static final int idLowerF0; public static final int idLowerF1;
    public static final int idLowerF2; public static final int idLowerF3; public static final int idLowerF4;
    public static final int idLowerF5;

    public static final int idLowerG; public static final int idLowerG0; public static final int idLowerG1;
    public static final int idLowerG2; public static final int idLowerG3; public static final int idLowerG4;
    public static final int idLowerG5;

    public static final int idLowerH; public static final int idLowerH0; public static final int idLowerH1;
    public static final int idLowerH2; public static final int idLowerH3; public static final int idLowerH4;
    public static final int idLowerH5;

    public static final int idLowerI; public static final int idLowerI0; public static final int idLowerI1;
    public static final int idLowerI2; public static final int idLowerI3; public static final int idLowerI4;
    public static final int idLowerI5;

    /**
     * Lowercase j keeps its suffix 5 member even though uppercase J has none; a suffix 5 name has
     * an uppercase partner only for letters A to I.
     */
    public static final int idLowerJ; public static final int idLowerJ0; public static final int idLowerJ1;
    public static final int idLowerJ2; public static final int idLowerJ3; public static final int idLowerJ4;
    public static final int idLowerJ5;

    public static final int idLowerK; public static final int idLowerK0; public static final int idLowerK1;
    public static final int idLowerK2; public static final int idLowerK3; public static final int idLowerK4;
    public static final int idLowerK5;

    public static final int idLowerL; public static final int idLowerL0; public static final int idLowerL1;
    public static final int idLowerL2; public static final int idLowerL3; public static final int idLowerL4;
    public static final int idLowerL5;

    public static final int idLowerM; public static final int idLowerM0; public static final int idLowerM1;
    public static final int idLowerM2; public static final int idLowerM3; public static final int idLowerM4;
    public static final int idLowerM5;

    public static final int idLowerN; public static final int idLowerN0; public static final int idLowerN1;
    public static final int idLowerN2; public static final int idLowerN3; public static final int idLowerN4;
    public static final int idLowerN5;

    public static final int idLowerO; public static final int idLowerO0; public static final int idLowerO1;
    public static final int idLowerO2; public static final int idLowerO3; public static final int idLowerO4;
    public static final int idLowerO5;

    public static final int idLowerP; public static final int idLowerP0; public static final int idLowerP1;
    public static final int idLowerP2; public static final int idLowerP3; public static final int idLowerP4;
    public static final int idLowerP5;

    public static final int idLowerQ; public static final int idLowerQ0; public static final int idLowerQ1;
    public static final int idLowerQ2; public static final int idLowerQ3; public static final int idLowerQ4;
    public static final int idLowerQ5;

    public static final int idLowerR; public static final int idLowerR0; public static final int idLowerR1;
    public static final int idLowerR2; public static final int idLowerR3; public static final int idLowerR4;
    public static final int idLowerR5;

    /**
     * These fields are public, so any class in the program can read them; being final, none can be
     * reassigned after the static block has run.
     */
    public static final int idLowerS; public static final int idLowerS0; public static final int idLowerS1;
    public static final int idLowerS2; public static final int idLowerS3; public static final int idLowerS4;
    public static final int idLowerS5;

    public static final int idLowerT; public static final int idLowerT0; public static final int idLowerT1;
    public static final int idLowerT2; public static final int idLowerT3; public static final int idLowerT4;
    public static final int idLowerT5;

    public static final int idLowerU; public static final int idLowerU0; public static final int idLowerU1;
    public static final int idLowerU2; public static final int idLowerU3; public static final int idLowerU4;
    public static final int idLowerU5;

    public static final int idLowerV; public static final int idLowerV0; public static final int idLowerV1;
    public static final int idLowerV2; public static final int idLowerV3; public static final int idLowerV4;
    public static final int idLowerV5;

    public static final int idLowerW; public static final int idLowerW0; public static final int idLowerW1;
    public static final int idLowerW2; public static final int idLowerW3; public static final int idLowerW4;
    public static final int idLowerW5;

    public static final int idLowerX; public static final int idLowerX0; public static final int idLowerX1;
    public static final int idLowerX2; public static final int idLowerX3; public static final int idLowerX4;
    public static final int idLowerX5;

    public static final int idLowerY; public static final int idLowerY0; public static final int idLowerY1;
    public static final int idLowerY2; public static final int idLowerY3; public static final int idLowerY4;
    public static final int idLowerY5;

    /**
     * z closes the lowercase family; the uppercase and lowercase blocks are independent, so their
     * group sizes need not agree.
     */
    public static final int idLowerZ; public static final int idLowerZ0; public static final int idLowerZ1;
    public static final int idLowerZ2; public static final int idLowerZ3; public static final int idLowerZ4;
    public static final int idLowerZ5;

    static {
        // Assigning in a static block rather than with initializers means these fields are not
        // compile-time constants: other classes read them at runtime instead of having the literal
        // copied in at compile time, and they cannot serve as case labels in a switch. The block
        // runs once, when the class is first initialized, which the first read of any field here
        // triggers.
        idUpperA = 2131755035; idUpperA0 = 2131755158; idUpperA1 = 2131755233;
        idUpperA2 = 2131755430; idUpperA3 = 2131755535; idUpperA4 = 2131755640;
        idUpperA5 = 2131755755;

        // The bare uppercase values run without gaps, one per letter, from 2131755035 for A to
        // 2131755060 for Z, so B is A plus 1; the suffixed values do not follow such a step.
        idUpperB = 2131755036; idUpperB0 = 2131755159; idUpperB1 = 2131755234;
        idUpperB2 = 2131755431; idUpperB3 = 2131755537; idUpperB4 = 2131755641;
        idUpperB5 = 2131755757;

        idUpperC = 2131755037; idUpperC0 = 2131755160; idUpperC1 = 2131755236;
        idUpperC2 = 2131755434; idUpperC3 = 2131755538; idUpperC4 = 2131755649;
        idUpperC5 = 2131755759;

        idUpperD = 2131755038; idUpperD0 = 2131755161; idUpperD1 = 2131755237;
        idUpperD2 = 2131755435; idUpperD3 = 2131755540; idUpperD4 = 2131755650;
        idUpperD5 = 2131755761;

        idUpperE = 2131755039; idUpperE0 = 2131755162; idUpperE1 = 2131755240;
        idUpperE2 = 2131755436; idUpperE3 = 2131755543; idUpperE4 = 2131755652;
        idUpperE5 = 2131755763;

        // Suffixed values are unevenly spaced: idUpperE0 is 2131755162 but idUpperF0 is
        // 2131755164, and idUpperF1 at 2131755253 is 13 above idUpperE1 at 2131755240, so no
        // member can be found from another by adding a fixed offset.
        idUpperF = 2131755040; idUpperF0 = 2131755164; idUpperF1 = 2131755253;
        idUpperF2 = 2131755437; idUpperF3 = 2131755544; idUpperF4 = 2131755655;
        idUpperF5 = 2131755766;

        idUpperG = 2131755041; idUpperG0 = 2131755165; idUpperG1 = 2131755259;
        idUpperG2 = 2131755438; idUpperG3 = 2131755545; idUpperG4 = 2131755656;
        idUpperG5 = 2131755767;

        idUpperH = 2131755042; idUpperH0 = 2131755166; idUpperH1 = 2131755271;
        idUpperH2 = 2131755439; idUpperH3 = 2131755546; idUpperH4 = 2131755657;
        idUpperH5 = 2131755768;

        // idUpperI5 = 2131755769 is the largest value in the class and still below
        // Integer.MAX_VALUE, 2147483647, so every literal fits in an int without overflow.
        idUpperI = 2131755043; idUpperI0 = 2131755167; idUpperI1 = 2131755272;
        idUpperI2 = 2131755440; idUpperI3 = 2131755548; idUpperI4 = 2131755658;
        idUpperI5 = 2131755769;

        // From J on, only suffixes 0 to 4 are assigned, matching the declarations; an assignment
        // to a suffix 5 name here would not compile because no such field is declared.
        idUpperJ = 2131755044; idUpperJ0 = 2131755169; idUpperJ1 = 2131755275;
        idUpperJ2 = 2131755441; idUpperJ3 = 2131755549; idUpperJ4 = 2131755659;

        idUpperK = 2131755045; idUpperK0 = 2131755172; idUpperK1 = 2131755279;
        idUpperK2 = 2131755442; idUpperK3 = 2131755550; idUpperK4 = 2131755660;

        idUpperL = 2131755046; idUpperL0 = 2131755175; idUpperL1 = 2131755280;
        idUpperL2 = 2131755446; idUpperL3 = 2131755555; idUpperL4 = 2131755664;

        // idUpperM3 = 2131755578 is 23 above idUpperL3 = 2131755555, the widest step between
        // neighbouring letters in the uppercase suffix 3 tier.
        idUpperM = 2131755047; idUpperM0 = 2131755176; idUpperM1 = 2131755281;
        idUpperM2 = 2131755447; idUpperM3 = 2131755578; idUpperM4 = 2131755673;

        idUpperN = 2131755048; idUpperN0 = 2131755177; idUpperN1 = 2131755287;
        idUpperN2 = 2131755448; idUpperN3 = 2131755582; idUpperN4 = 2131755674;

        idUpperO = 2131755049; idUpperO0 = 2131755178; idUpperO1 = 2131755288;
        idUpperO2 = 2131755449; idUpperO3 = 2131755583; idUpperO4 = 2131755677;

        idUpperP = 2131755050; idUpperP0 = 2131755180; idUpperP1 = 2131755291;
        idUpperP2 = 2131755450; idUpperP3 = 2131755584; idUpperP4 = 2131755678;

        idUpperQ = 2131755051; idUpperQ0 = 2131755185; idUpperQ1 = 2131755292;
        idUpperQ2 = 2131755451; idUpperQ3 = 2131755585; idUpperQ4 = 2131755680;

        idUpperR = 2131755052; idUpperR0 = 2131755187; idUpperR1 = 2131755293;
        idUpperR2 = 2131755452; idUpperR3 = 2131755588; idUpperR4 = 2131755681;

        idUpperS = 2131755053; idUpperS0 = 2131755188; idUpperS1 = 2131755297;
        idUpperS2 = 2131755454; idUpperS3 = 2131755590; idUpperS4 = 2131755682;

        // idUpperT1 = 2131755321 is 24 above idUpperS1 = 2131755297, the widest step between
        // neighbouring letters in the uppercase suffix 1 tier.
        idUpperT = 2131755054; idUpperT0 = 2131755189; idUpperT1 = 2131755321;
        idUpperT2 = 2131755455; idUpperT3 = 2131755594; idUpperT4 = 2131755683;

        idUpperU = 2131755055; idUpperU0 = 2131755190; idUpperU1 = 2131755322;
        idUpperU2 = 2131755456; idUpperU3 = 2131755595; idUpperU4 = 2131755685;

        idUpperV = 2131755056; idUpperV0 = 2131755191; idUpperV1 = 2131755323;
        idUpperV2 = 2131755467; idUpperV3 = 2131755596; idUpperV4 = 2131755686;

        idUpperW = 2131755057; idUpperW0 = 2131755192; idUpperW1 = 2131755324;
        idUpperW2 = 2131755474; idUpperW3 = 2131755599; idUpperW4 = 2131755688;

        idUpperX = 2131755058; idUpperX0 = 2131755196; idUpperX1 = 2131755325;
        idUpperX2 = 2131755475; idUpperX3 = 2131755600; idUpperX4 = 2131755690;

        idUpperY = 2131755059; idUpperY0 = 2131755197; idUpperY1 = 2131755331;
        idUpperY2 = 2131755477; idUpperY3 = 2131755601; idUpperY4 = 2131755698;

        // idUpperZ4 = 2131755699 is the top of the uppercase suffix 4 tier; the next value up in
        // the class, 2131755700, belongs to idLowerA5, so lowercase and uppercase tiers interleave
        // rather than forming two separate runs.
        idUpperZ = 2131755060; idUpperZ0 = 2131755198; idUpperZ1 = 2131755340;
        idUpperZ2 = 2131755478; idUpperZ3 = 2131755602; idUpperZ4 = 2131755699;


        // As the literals stand, values fall into tiers: bare lowercase 2131755008 to 2131755034,
        // bare uppercase 2131755035 to 2131755060, lowercase suffix 0 from 2131755061 to
        // 2131755157, uppercase suffix 0 from 2131755158 to 2131755198, and so on up to uppercase
        // suffix 5 ending at 2131755769. Within each tier values rise from a to z; nothing in the
        // class enforces this.
        idLowerA = 2131755008; idLowerA0 = 2131755061; idLowerA1 = 2131755199;
        idLowerA2 = 2131755341; idLowerA3 = 2131755479; idLowerA4 = 2131755603;
        idLowerA5 = 2131755700;

        // b is 2131755010, two above a at 2131755008, after which c to z run consecutively up to
        // 2131755034, which is one below idUpperA.
        idLowerB = 2131755010; idLowerB0 = 2131755062; idLowerB1 = 2131755200;
        idLowerB2 = 2131755342; idLowerB3 = 2131755480; idLowerB4 = 2131755604;
        idLowerB5 = 2131755701;

        idLowerC = 2131755011; idLowerC0 = 2131755063; idLowerC1 = 2131755201;
        idLowerC2 = 2131755344; idLowerC3 = 2131755481; idLowerC4 = 2131755605;
        idLowerC5 = 2131755703;

        idLowerD = 2131755012; idLowerD0 = 2131755064; idLowerD1 = 2131755203;
        idLowerD2 = 2131755348; idLowerD3 = 2131755483; idLowerD4 = 2131755606;
        idLowerD5 = 2131755704;

        idLowerE = 2131755013; idLowerE0 = 2131755065; idLowerE1 = 2131755204;
        idLowerE2 = 2131755349; idLowerE3 = 2131755497; idLowerE4 = 2131755608;
        idLowerE5 = 2131755705;

        // idLowerF0 = 2131755093 is 28 above idLowerE0 = 2131755065, the widest step between
        // neighbouring letters in the lowercase suffix 0 tier.
        idLowerF = 2131755014; idLowerF0 = 2131755093; idLowerF1 = 2131755205;
        idLowerF2 = 2131755350; idLowerF3 = 2131755499; idLowerF4 = 2131755609;
        idLowerF5 = 2131755706;

        idLowerG = 2131755015; idLowerG0 = 2131755094; idLowerG1 = 2131755206;
        idLowerG2 = 2131755367; idLowerG3 = 2131755500; idLowerG4 = 2131755610;
        idLowerG5 = 2131755708;

        idLowerH = 2131755016; idLowerH0 = 2131755098; idLowerH1 = 2131755207;
        idLowerH2 = 2131755369; idLowerH3 = 2131755501; idLowerH4 = 2131755611;
        idLowerH5 = 2131755709;

        idLowerI = 2131755017; idLowerI0 = 2131755102; idLowerI1 = 2131755210;
        idLowerI2 = 2131755370; idLowerI3 = 2131755502; idLowerI4 = 2131755612;
        idLowerI5 = 2131755710;

        // Within each group the values rise with the suffix because the tiers are stacked; for j
        // they run 2131755018, 2131755106, 2131755213, 2131755371, 2131755504, 2131755613 and
        // 2131755711 from the bare name through suffix 5.
        idLowerJ = 2131755018; idLowerJ0 = 2131755106; idLowerJ1 = 2131755213;
        idLowerJ2 = 2131755371; idLowerJ3 = 2131755504; idLowerJ4 = 2131755613;
        idLowerJ5 = 2131755711;

        idLowerK = 2131755019; idLowerK0 = 2131755109; idLowerK1 = 2131755214;
        idLowerK2 = 2131755372; idLowerK3 = 2131755506; idLowerK4 = 2131755614;
        idLowerK5 = 2131755712;

        idLowerL = 2131755020; idLowerL0 = 2131755110; idLowerL1 = 2131755215;
        idLowerL2 = 2131755409; idLowerL3 = 2131755507; idLowerL4 = 2131755615;
        idLowerL5 = 2131755713;

        idLowerM = 2131755021; idLowerM0 = 2131755112; idLowerM1 = 2131755216;
        idLowerM2 = 2131755413; idLowerM3 = 2131755508; idLowerM4 = 2131755616;
        idLowerM5 = 2131755715;

        idLowerN = 2131755022; idLowerN0 = 2131755113; idLowerN1 = 2131755217;
        idLowerN2 = 2131755414; idLowerN3 = 2131755509; idLowerN4 = 2131755617;
        idLowerN5 = 2131755716;

        // idLowerO5 = 2131755726 is 10 above idLowerN5 = 2131755716, while the suffix 5 values
        // from a to n all step by one or two.
        idLowerO = 2131755023; idLowerO0 = 2131755114; idLowerO1 = 2131755218;
        idLowerO2 = 2131755415; idLowerO3 = 2131755510; idLowerO4 = 2131755619;
        idLowerO5 = 2131755726;

        idLowerP = 2131755024; idLowerP0 = 2131755116; idLowerP1 = 2131755219;
        idLowerP2 = 2131755416; idLowerP3 = 2131755511; idLowerP4 = 2131755621;
        idLowerP5 = 2131755740;

        idLowerQ = 2131755025; idLowerQ0 = 2131755117; idLowerQ1 = 2131755220;
        idLowerQ2 = 2131755417; idLowerQ3 = 2131755512; idLowerQ4 = 2131755623;
        idLowerQ5 = 2131755741;

        idLowerR = 2131755026; idLowerR0 = 2131755122; idLowerR1 = 2131755221;
        idLowerR2 = 2131755418; idLowerR3 = 2131755513; idLowerR4 = 2131755626;
        idLowerR5 = 2131755742;

        // Values such as 2131755009 and 2131755123 to 2131755131 are assigned to no field here, so
        // the numbers in use do not form a contiguous range.
        idLowerS = 2131755027; idLowerS0 = 2131755132; idLowerS1 = 2131755222;
        idLowerS2 = 2131755421; idLowerS3 = 2131755514; idLowerS4 = 2131755627;
        idLowerS5 = 2131755744;

        idLowerT = 2131755028; idLowerT0 = 2131755133; idLowerT1 = 2131755223;
        idLowerT2 = 2131755422; idLowerT3 = 2131755521; idLowerT4 = 2131755628;
        idLowerT5 = 2131755745;

        idLowerU = 2131755029; idLowerU0 = 2131755145; idLowerU1 = 2131755224;
        idLowerU2 = 2131755423; idLowerU3 = 2131755522; idLowerU4 = 2131755629;
        idLowerU5 = 2131755747;

        idLowerV = 2131755030; idLowerV0 = 2131755146; idLowerV1 = 2131755225;
        idLowerV2 = 2131755424; idLowerV3 = 2131755525; idLowerV4 = 2131755630;
        idLowerV5 = 2131755748;

        idLowerW = 2131755031; idLowerW0 = 2131755147; idLowerW1 = 2131755228;
        idLowerW2 = 2131755425; idLowerW3 = 2131755526; idLowerW4 = 2131755631;
        idLowerW5 = 2131755750;

        // With the tiers not overlapping and each rising letter by letter, no two of the 347
        // fields share a value, so a value maps back to exactly one field; editing any literal can
        // break that, and nothing here checks it.
        idLowerX = 2131755032; idLowerX0 = 2131755151; idLowerX1 = 2131755229;
        idLowerX2 = 2131755426; idLowerX3 = 2131755527; idLowerX4 = 2131755633;
        idLowerX5 = 2131755752;

        idLowerY = 2131755033; idLowerY0 = 2131755152; idLowerY1 = 2131755230;
        idLowerY2 = 2131755427; idLowerY3 = 2131755528; idLowerY4 = 2131755638;
        idLowerY5 = 2131755753;

        // idLowerZ5 = 2131755754 sits directly below idUpperA5 = 2131755755, so the lowercase
        // suffix 5 tier ends just before the uppercase one begins.
        idLowerZ = 2131755034; idLowerZ0 = 2131755157; idLowerZ1 = 2131755231;
        idLowerZ2 = 2131755428; idLowerZ3 = 2131755534; idLowerZ4 = 2131755639;
        // This is the last assignment; each of the 347 declared fields is assigned exactly once
        // above, which the compiler checks for static finals at the end of this block.
        idLowerZ5 = 2131755754;

    }
}
