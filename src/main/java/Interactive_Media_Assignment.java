/*
 * Draws an animated space scene that changes with the mouse. Processing calls settings for the
 * 600x400 window, then setup, then draw every frame. Nearly every fill colour, transparency and x
 * position in draw is a linear function of mouseX, so moving right fades the night sky into a lit
 * one and slides the bodies across. Stars, moon rim and river edge jitter through sin(frameCount).
 * main starts the sketch through PApplet.main.
 */
import processing.core.PApplet;

@SuppressWarnings("serial")
public class Interactive_Media_Assignment extends PApplet {

	/**
	 * CORNERS mode makes every rect and ellipse below take two opposite corners rather than a
	 * corner plus width and height.
	 */
	public void setup() {
		noCursor();
		rectMode(CORNERS);
		ellipseMode(CORNERS);
        noStroke();
	}

	public void draw() {
		//background scenery
		background(70, 72, 129);
		fill(1, 2, 52, 250);
		rect(0, 0, 600, 400);
		// The alpha is below zero until mouseX passes 80 and reaches 255 at mouseX 335, so this
		// glow appears only as the mouse moves right.
		fill(243, 236, 208,-80 + mouseX);
		rect(0, 0, 600, 400);
		fill(254, 225, 151,-285 + mouseX);
		rect(0, 250, 600, 300);
		fill(230, 177, 93,-285 + mouseX);
		rect(0, 300, 600, 400);
		
		//stars
		fill(255, 255, 255, 255- mouseX* (float)1.25);
		// Adding the same sine to both far corners makes each 2x2 star swing between about 1 and 3
		// pixels wide, which reads as twinkling.
		rect(200, 150, 202 + sin(frameCount * (float)0.4), 152 + sin(frameCount * (float)0.4));
		rect(250, 165, 252 + sin(frameCount * (float)0.4), 167 + sin(frameCount * (float)0.4));

		rect(225, 90, 227 + sin(frameCount * (float)0.4), 92 + sin(frameCount * (float)0.4));
		rect(134, 232, 136 + sin(frameCount * (float)0.4), 234 + sin(frameCount * (float)0.4));
		rect(276, 258, 278 + sin(frameCount * (float)0.4), 260 + sin(frameCount * (float)0.4));

		rect(145, 119, 147 + sin(frameCount * (float)0.4), 121 + sin(frameCount * (float)0.4));
		rect(291, 308, 293 + sin(frameCount * (float)0.4), 310 + sin(frameCount * (float)0.4));

		rect(343, 57, 345 + sin(frameCount * (float)0.4), 59 + sin(frameCount * (float)0.4));
		rect(420, 236, 422 + sin(frameCount * (float)0.4), 238 + sin(frameCount * (float)0.4));
		rect(500, 185, 502 + sin(frameCount * (float)0.4), 187 + sin(frameCount * (float)0.4));

		rect(39, 30, 41 + sin(frameCount * (float)0.4), 32 + sin(frameCount * (float)0.4));
		rect(50, 273, 52 + sin(frameCount * (float)0.4), 275 + sin(frameCount * (float)0.4));

		rect(75, 200, 77 + sin(frameCount * (float)0.4), 202 + sin(frameCount * (float)0.4));
		rect(350, 180, 352 + sin(frameCount * (float)0.4), 182 + sin(frameCount * (float)0.4));
		rect(555, 46, 557 + sin(frameCount * (float)0.4), 48 + sin(frameCount * (float)0.4));
		rect(485, 140, 487 + sin(frameCount * (float)0.4), 142 + sin(frameCount * (float)0.4));

		rect(455, 85, 457 + sin(frameCount * (float)0.4), 87 + sin(frameCount * (float)0.4));
		rect(55, 85, 57 + sin(frameCount * (float)0.4), 87 + sin(frameCount * (float)0.4));
		
		// moon
		fill(219, 219, 219, 105 -  mouseX/6);
		// Dividing mouseX by 1.25 moves the moon 480 pixels at mouseX 600, off the right edge.
		ellipse(445 +  mouseX/(float)1.25 + sin(frameCount * (float)0.4), 80, 500 + mouseX/(float)1.25  + sin(frameCount * (float)0.4), 135);
		fill(180, 180, 180, 240 -  mouseX/2);
		ellipse(450 +  mouseX/(float)1.25, 85, 495 + mouseX/(float)1.25, 130);

		// satellite
		fill(236, 242, 83, 225);
		// The right edge stays off-screen until mouseX exceeds 144, so the satellite rises only
		// after that.
		ellipse(mouseX/(float)1.2 - 185, 65, mouseX/(float)1.2 - 120, 130);

		//space station
	  	fill(237- mouseX/5, 239- mouseX/5, 247- mouseX/5);
		quad(465, 260, 490, 260, 485, 190, 470, 190);
		fill(119- mouseX/(float)10.5, 153- mouseX/(float)10.5, 155- mouseX/(float)10.5);
		// The corners are given bottom-right first, which CORNERS mode accepts.
		rect(485, 190, 470, 175);
		fill(121+ mouseX/12, 27+ mouseX/28, 28+ mouseX/28);
		triangle(465, 175, 490, 175, 477.5f, 168);
		quad(468, 200, 487, 200, 488, 210, 467, 210);

		// mountain
		fill(50+ mouseX/14, 28+ mouseX/14, 12);
	   	triangle(524, 260, 386, 245, 464, 400);

		fill(56+ mouseX/14, 32+ mouseX/14, 12);
		rect(600, 400, 450, 260);

		//moon craters
		fill(140+ mouseX/12, 140+ mouseX/12, 142+ mouseX/12);
		ellipse(536, 300, 555, 400);
		ellipse(527, 320, 555, 400);
		ellipse(555, 312, 564, 400);
		ellipse(374, 320, 385, 400);
		ellipse(367, 335, 385, 400);
		ellipse(385, 308, 402, 400);

		// river
		fill(0+ mouseX/8, 19+ mouseX/7, 117+ mouseX/7);
		// mouseY/20 uses integer division, so the top edge steps from 325 to 345 as mouseY goes to
		// 400, plus a slow ±1 wave.
		rect(0, 325 + (mouseY/20 + sin(frameCount * (float)0.1)), 600, 400);

		// clouds
		fill(222- mouseX/10, 222- mouseX/10, 222- mouseX/10, 245+ mouseX/7);
		ellipse(50+mouseX/7, 60, 95+mouseX/7, 70);
		ellipse(250+mouseX/12, 120, 340+mouseX/12, 140);
		ellipse(245+mouseX/12, 135, 330+mouseX/12, 155);
		ellipse(255+mouseX/12, 128, 355+mouseX/12, 155);

		ellipse(150+mouseX/18, 160, 205+mouseX/16, 180);
		ellipse(140+mouseX/18, 175, 195+mouseX/16, 195);
		ellipse(165+mouseX/18, 168, 215+mouseX/16, 195);

		ellipse(550+mouseX/25, 160, 635+mouseX/25, 180);
		ellipse(525+mouseX/25, 175, 610+mouseX/25, 195);
		ellipse(550+mouseX/25, 175, 635+mouseX/25, 195);

		// Divisors from 6 to 25 give parallax: this group moves 100 pixels across the window while
		// the divisor-25 group moves only 24.
		ellipse(-125+mouseX/6, 260, -35+mouseX/6, 280);
		ellipse(-100+mouseX/6, 275, -10+mouseX/6, 295);
		ellipse(-125+mouseX/6, 275, -35+mouseX/6, 295);

		// windows
		fill(188, 188, 188, 55);
		rect(20, 20, 580, 30);
		fill(203, 203, 203, 70);
		ellipse(18 + mouseX/(float)1.1, 15, 38 + mouseX/(float)1.1, 35);
	}

	public void mouseMoved() {
		//laser on mouse moved
		fill(249, 252, 171, 125 - mouseX / 6);
	    triangle(470 , 182.5f , 0 , 250 , 0 , 67.5f);
	}

	public void keyPressed() {
		// print adds no newline, so repeated key presses run together on one console line.
		print("Looks like we have some clear skies.");
	}

	public void settings() {
		// Processing requires size to be called here when the sketch is launched from main.
		size(600, 400);
	}

	public static void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "--present", "--window-color=#666666", "--stop-color=#cccccc", "Interactive_Media_Assignment" };
		if (passedArgs != null) {
			// concat puts the passed arguments after the sketch name, so they reach the sketch
			// rather than the launcher options.
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
