import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {
	public World world;
	Image menu_splash = null;
	private int loading_bar = 0;
	Background level_background = new Background();

	//PLAYER
	Abhimanyu abhimanyu;
	
	//ENEMY
	EnemyKing enemy_king[] = new EnemyKing[3];
	Soldier soldier_grnd[] = new Soldier[3];
	
	//PROJECTILES
	Arrow abhimanyu_arrow;		
	Arrow king_arrow;

	//CAMERA
	int abhimanyu_shadow_smoke_water_height_increased;
	float abhimanyu_cam_current_perspective;

	Camera cam_world_top;
	Group cam_world_top_group;

	Camera abhimanyu_cam_astra; 
	Group abhimanyu_astra_cam_anim_grp; 
	Group abhimanyu_astra_cam_grp; 

	Group world_grnd_grp;

	Mesh world_soldier_army_plane;	
	Mesh world_time_stop_plane;
	Appearance world_soldier_army_plane_appearance;
	Texture2D soldier_army_plane_texture_2D; 
	
	Mesh world_prop_rock_mesh_1, world_prop_rock_mesh_2;

	Image2D world_grnd_grass_image_2D;
	Texture2D world_grnd_texture_2D;

	Group cinematic_cam_grp;
	Group cinematic_cam_translation_grp;
	Group cinematic_cam_rotation_z_grp;
	Group cinematic_cam_rotation_y_grp;
	Group cinematic_cam_rotation_x_grp;
	Camera cinematic_cam;
	AnimationController abhimanyu_cam_astra_anim_controller;


	//utils
	float temp_trans_matrix[] = new float[16];
	
//================================================= method to LOAD GAME ENVIRONMENT =====================================================//
	public void loadGame(){
		try {
			// If the load fails, world stays null and every find below throws. Each find also
			// needs the user ID and object type stored in this file.
			world = (World) Loader.load("/World_Panning/World_Panning_06_10.m3g")[0];
		} catch (Exception e) {
			System.out.println("Err loading world level 3.. seq 1.......");
		}

		//CAM
		cam_world_top = (Camera) ((Object3D) world).find( 4 );
		// The near plane at 500 and far plane at 7500 bound what the top camera can show.
		cam_world_top.setPerspective(50.666668f,	0.75f,	500.0f, 7500.0f);
		cam_world_top_group = (Group) ((Object3D) world).find( 5 );
		
		abhimanyu_cam_astra = (Camera) ((Object3D) world).find( 13 );
		abhimanyu_astra_cam_anim_grp = (Group) ((Object3D) world).find( 14 );
		abhimanyu_astra_cam_grp = (Group) ((Object3D) world).find( 15 );
		abhimanyu_cam_astra_anim_controller = (AnimationController) ((Object3D) world).find( 8 );


		abhimanyu_cam_current_perspective = 45.0f;
		// The field of view is 45 / 0.75 = 60 degrees. The aspect of 0.75 matches a 240x320
		// portrait screen.
		abhimanyu_cam_astra.setPerspective(abhimanyu_cam_current_perspective/0.75f, 0.75f, 0.1f, 10000.0f);
		

		//CINEMATIC CAM
		cinematic_cam_grp = (Group) ((Object3D) world).find( 26 );
		cinematic_cam_translation_grp = (Group) ((Object3D) world).find( 25 );
		cinematic_cam_rotation_z_grp = (Group) ((Object3D) world).find( 24 );
		cinematic_cam_rotation_y_grp = (Group) ((Object3D) world).find( 23 );
		cinematic_cam_rotation_x_grp = (Group) ((Object3D) world).find( 22 );
		cinematic_cam = (Camera) ((Object3D) world).find( 21 );
		cinematic_cam.setPerspective(53.333332f,	0.75f,	100.0f, 10000.0f);
		

		//SOLDIER ARMY PLANE
		world_soldier_army_plane = (Mesh) ((Object3D) world).find( 36 );
		world_soldier_army_plane_appearance = (Appearance) ((Object3D) world).find( 35 );
		soldier_army_plane_texture_2D = (Texture2D) ((Object3D) world).find( 34 );
		world_time_stop_plane = (Mesh) ((Object3D) world).find( 42 );
		// Alpha blending with depth writes off keeps the plane's see-through parts from hiding
		// geometry drawn after it.
		CompositingMode world_soldier_army_plane_compo = new CompositingMode();
		world_soldier_army_plane_compo.setBlending(CompositingMode.ALPHA);
		world_soldier_army_plane_compo.setAlphaWriteEnable(false);
		world_soldier_army_plane_compo.setDepthWriteEnable(false);
		world_soldier_army_plane_appearance.setCompositingMode(world_soldier_army_plane_compo);
		
		world_grnd_grp = (Group) ((Object3D) world).find( 82 );
		world_grnd_texture_2D = (Texture2D) ((Object3D) world).find( 67 );

		Image world_grnd_grass_image = null;
		try {
			world_grnd_grass_image = Image.createImage( "/World_Panning/Ground128x128_25feb08.png");
		} catch (Exception ex) {
			System.out.println(" err loading wrld grnd fire/grass/transition images ");
			ex.printStackTrace();
		} 
		world_grnd_grass_image_2D = new Image2D(Image2D.RGB , world_grnd_grass_image);
		world_grnd_grass_image = null;

		//PROPS SYSTEM
		world_prop_rock_mesh_1 = (Mesh) ((Object3D) world).find( 58 );
		world_prop_rock_mesh_2 = (Mesh) ((Object3D) world).find( 52 );
		
		world.setBackground( level_background );

		//ambient light
		Light l = new Light();
		// This ambient light is added at the root of the world, so it reaches every lit mesh.
		l.setMode(Light.AMBIENT);
		l.setIntensity(5f);
		l.setColor(0xffffff);
		((Group)world).addChild(l);


	}

	public void loadAbhimanyu(){
		abhimanyu = new Abhimanyu(world);

		abhimanyu_shadow_smoke_water_height_increased = 75;
	}

	/**
	 * enemy_king_no must be 0 to 2, the bounds of enemy_king.
	 */
	public void loadEnemyKing(int enemy_king_no){
		enemy_king[enemy_king_no] = new EnemyKing(world);
	}

	public void loadAI(){

		//Soldier3D...
		for (int index = 0; index < 3; index++) {
			soldier_grnd[index] = new Soldier(world);
			// The loading bar advances once per soldier, so it rises by 3 here.
			loading_bar++;
		}

	}

	public void loadArrow(int char_type){
		// Only char_type 3 and 0 create an arrow. Any other value leaves both arrows unchanged.
		if( char_type == 3 ) {
			king_arrow = new Arrow(world,true);
		}
		else{
			if( char_type == 0 ) {
				abhimanyu_arrow = new Arrow(world,true);
			}
		}
	}

	private void loadImages(){
		try {
			menu_splash = Image.createImage("/Menu_Images/Abhimanyu_Title_240x320.png");
			
			loadMenuImages(false);
		} catch (Exception ex) {
			System.out.println(" err loading bg/image_message_sgt/image_cross_air... ");
			ex.printStackTrace();
		}
	}

	/**
	 * Relies on getCompositeTransform filling the shared temp_trans_matrix, so calls must not
	 * overlap. In a row-major 4x4 matrix, elements 1, 5 and 9 form the second column, which is the
	 * node's Y axis. A frwd_step of 10 therefore moves the node 10 units along that axis.
	 */
	void translateNode(Node node, float frwd_step){
		//moves the node along the Y axis of its composite transform

		getCompositeTransform(node);
		((Transformable)node).translate(	frwd_step*temp_trans_matrix[1],
											frwd_step*temp_trans_matrix[5],
			                                frwd_step*temp_trans_matrix[9]);
	}
}
