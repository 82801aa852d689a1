/*
 * Generates two FreeType bitmap fonts, main and sub, from the configured files, sizes and colours.
 * It then creates the game's shared text actors as static fields, with their strings taken from
 * Main.actionResolver. The static actors stay null until a FontManager is constructed, and each
 * construction replaces them. When INENGLISH is false, both fonts are built with only the glyphs
 * found in those strings plus the digits, so text later set with other characters has no glyph in
 * these fonts. `customFontString` gathers that character set through `splitString`, and both
 * `createFont` overloads share the same size rule and filtering.
 */
package com.welvoro.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.UIElements.CustomTextActor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FontManager {

    public static CustomTextActor mainTitleText, subTitleText, countdownTitleText;
    public static CustomTextActor highScoreTitleText, currentScoreText, scoreTitleText, bestScoreTitleText;
    public static CustomTextActor gameOverTitleText, settingsTitleText;
    /**
     * The main font is for large titles and the live score; the sub font is for the subtitle and
     * the score prefixes.
     */
    private BitmapFont mainFont, subFont;

    public FontManager() {
        // English uses FreeType's default character set; otherwise the glyph set is limited to the
        // characters the game's strings actually contain.
        if(Constants.INENGLISH) {
            mainFont = createFont(Constants.MAINTITLEFONTFILE, Constants.MAINTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.MAINTITLEFONTCOLOR);
            subFont = createFont(Constants.SUBTITLEFONTFILE, Constants.SUBTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.SUBTITLEFONTCOLOR);
        } else {
            String set = customFontString();
            mainFont = createFont(Constants.MAINTITLEFONTFILE, Constants.MAINTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.MAINTITLEFONTCOLOR, set);
            subFont = createFont(Constants.SUBTITLEFONTFILE, Constants.SUBTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.SUBTITLEFONTCOLOR, set);
        }
        loadTitles();
    }

    /**
     * The score starts as "0"; because all ten digits are in the custom character set, any later
     * score value can be rendered.
     */
    private void loadTitles() {
        if(Constants.INENGLISH) {
            mainTitleText = new CustomTextActor(mainFont, Main.actionResolver.getAppName());
            subTitleText = new CustomTextActor(subFont, Main.actionResolver.getSubTitle());
            countdownTitleText = new CustomTextActor(mainFont, Main.actionResolver.getCountdownReady());
            highScoreTitleText = new CustomTextActor(mainFont, Main.actionResolver.getHighScoreTitle());
            currentScoreText = new CustomTextActor(mainFont, "0");
            scoreTitleText = new CustomTextActor(subFont, Main.actionResolver.getScorePrefix());
            bestScoreTitleText = new CustomTextActor(subFont, Main.actionResolver.getBestScorePrefix());
            gameOverTitleText = new CustomTextActor(mainFont, Main.actionResolver.getGameOverTitle());
            settingsTitleText = new CustomTextActor(mainFont, Main.actionResolver.getSettingsTitle());
        } else {
            mainTitleText = new CustomTextActor(mainFont, Main.actionResolver.getAppName());
            subTitleText = new CustomTextActor(subFont, Main.actionResolver.getSubTitle());
            countdownTitleText = new CustomTextActor(mainFont, Main.actionResolver.getCountdownReady());
            highScoreTitleText = new CustomTextActor(mainFont, Main.actionResolver.getHighScoreTitle());
            currentScoreText = new CustomTextActor(mainFont, "0");
            scoreTitleText = new CustomTextActor(subFont, Main.actionResolver.getScorePrefix());
            bestScoreTitleText = new CustomTextActor(subFont, Main.actionResolver.getBestScorePrefix());
            gameOverTitleText = new CustomTextActor(mainFont, Main.actionResolver.getGameOverTitle());
            settingsTitleText = new CustomTextActor(mainFont, Main.actionResolver.getSettingsTitle());
        }
    }

    /**
     * Returns a font with the main settings when the name is "main" and the sub settings for any
     * other name, limited to the given characters.
     */
    private BitmapFont customFont(String font, String characters) {
        return font.equals("main") ? createFont(Constants.MAINTITLEFONTFILE, Constants.MAINTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.MAINTITLEFONTCOLOR, characters) : createFont(Constants.SUBTITLEFONTFILE, Constants.SUBTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.SUBTITLEFONTCOLOR, characters);
    }

    /**
     * This method creates a bitmapfont from a font file
     * @param  fontName        Font file name (with extension)
     *
     * @param  size           Font size, as a percentage of screenWidth
     *
     * @param  screenWidth    Screen width (or desired width to fit font)
     *
     * @param  color          Color
     *
     * @return                    Desired BitmapFont
     */

    private static BitmapFont createFont(String fontName, float size, float screenWidth, Color color){
        // Font files are read from the internal fonts/ folder. The generator is needed only to
        // rasterize, so it is disposed as soon as the font exists.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + fontName));
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Size 10 on a 720-wide screen gives a 72 px font.
        param.size = (int) ((size / 100f) * screenWidth);
        param.minFilter = Texture.TextureFilter.Linear;
        param.magFilter = Texture.TextureFilter.Linear;
        // Kerning adjusts the spacing between specific letter pairs.
        param.kerning = true;
        BitmapFont theFont = generator.generateFont(param);
        generator.dispose();
        // This colour is the font's default when drawing text.
        theFont.setColor(color);
        return theFont;
    }

    private static BitmapFont createFont(String fontName, float size, float screenWidth, Color color, String characters){
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + fontName));
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Only these characters are rasterized into the font's texture, which keeps it small for
        // large sizes.
        param.characters = characters;
        param.size = (int) ((size / 100f) * screenWidth);
        param.minFilter = Texture.TextureFilter.Linear;
        param.magFilter = Texture.TextureFilter.Linear;
        param.kerning = true;
        BitmapFont theFont = generator.generateFont(param);
        generator.dispose();
        theFont.setColor(color);
        return theFont;
    }

    /**
     * Collects every distinct character of all the actor strings plus the digits; for example,
     * "Go" and "Good" contribute only G, o and d.
     */
    private String customFontString() {
        List<String> characters = new ArrayList<String>();

        splitString(Main.actionResolver.getAppName(), characters);
        splitString(Main.actionResolver.getSubTitle(), characters);
        splitString(Main.actionResolver.getCountdownReady(), characters);
        splitString(Main.actionResolver.getHighScoreTitle(), characters);
        splitString("0123456789", characters);
        splitString(Main.actionResolver.getScorePrefix(), characters);
        splitString(Main.actionResolver.getBestScorePrefix(), characters);
        splitString(Main.actionResolver.getGameOverTitle(), characters);
        splitString(Main.actionResolver.getSettingsTitle(), characters);

        // The HashSet removes duplicates, so the order of the final string is unspecified, which
        // does not matter for a glyph set.
        Set<String> hs = new HashSet<String>();
        hs.addAll(characters);
        characters.clear();
        characters.addAll(hs);
        String finalString = "";
        for (String s : characters) {
            finalString+=s;
        }
        return finalString;
    }

    /**
     * Splitting on an empty pattern yields the string one character per element, and any empty
     * element adds nothing once concatenated. The input must be non-null: a null resolver string
     * throws.
     */
    private void splitString(String string, List<String> chars) {
        String[] strings = string.split("");
        for (String v : strings) {
            if(v!=null){
                chars.add(v);
            }
        }
    }
}
