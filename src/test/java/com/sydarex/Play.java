/*
 * Runs the game in Host and replays a script taken from the steps system property. The script is
 * split on semicolons, then each step on whitespace, and each step maps to a Host call or a
 * screenshot. Without the property it waits one second and shoots the title.
 */
package com.sydarex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs the game in its host: mvn -B test -Dtest=Play -Dsteps="wait 1000; tap 400 240; shot game".
 * Steps: wait MS, tap X Y (device pixels), back, shot NAME (saved to target/play/NAME.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
public class Play {
	@Test public void play() throws IOException{
		Host host=new Host();
		for(String step:System.getProperty("steps","wait 1000; shot title").split(";")){
			// trim drops the space after each semicolon. An empty step between two semicolons
			// still reaches the default case and throws.
			String[] words=step.trim().split("\\s+");
			switch(words[0]){
				case "wait": host.waitMs(Long.parseLong(words[1])); break;
				case "tap": host.tap(Float.parseFloat(words[1]),Float.parseFloat(words[2])); break;
				case "back": host.back(); break;
				case "shot": shot(host,words[1]); break;
				default: throw new IllegalArgumentException("unknown step: "+step);
			}
		}
	}

	static void shot(Host host,String name) throws IOException{
		// The decor view is the whole window, so the shot covers more than the game's own view.
		View window=host.activity.getWindow().getDecorView();
		Bitmap screen=Bitmap.createBitmap(window.getWidth(),window.getHeight(),Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		File file=new File("target/play/"+name+".png");
		file.getParentFile().mkdirs();
		try(FileOutputStream out=new FileOutputStream(file)){
			screen.compress(Bitmap.CompressFormat.PNG,100,out);
		}
		System.out.println("shot: "+file.getAbsolutePath());
	}
}
