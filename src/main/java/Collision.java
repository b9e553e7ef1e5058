/*
 * Tests a character group's position against a grid of sphere centres kept in a static hashtable
 * keyed 0 to n-1. loadHashTable fills the table from sphere_collision_points, and one of the two
 * initialisers must run first, or SPHERE_MINIMUM_DIST_SQUARE stays 0. Sphere_Sphere_Collision
 * recomputes only when the group has moved since the last call.
 */
import java.util.Hashtable;

import javax.microedition.m3g.Group;

public class Collision {
	
	static final float COLLIDING_DISTANCE = 50;
	static final float COLLIDING_SPHERE_RADIUS = COLLIDING_DISTANCE * 2f;
	static float MOVING_SPHERE_MINIMUM_DIST_SQUARE;
	static final float SPHERE_MINIMUM_DIST = COLLIDING_DISTANCE * 3f;
	/**
	 * 150 squared, 22500, once either initialiser has run.
	 */
	static float SPHERE_MINIMUM_DIST_SQUARE;
	static Hashtable hashtable_collision_grid = new Hashtable();
	static int hash_table_id = 0;
	static float sphere_collision_points[][];
	/**
	 * Shared scratch buffer for getTranslation, so calls must not overlap.
	 */
	static float[] node_location = new float[3];
	static float sq_distance;
	
	
	public Collision() {
		SPHERE_MINIMUM_DIST_SQUARE = SPHERE_MINIMUM_DIST * SPHERE_MINIMUM_DIST;
		MOVING_SPHERE_MINIMUM_DIST_SQUARE = 20000f;
	}
	
	public static void CollisionConstructor() {
		SPHERE_MINIMUM_DIST_SQUARE = SPHERE_MINIMUM_DIST * SPHERE_MINIMUM_DIST;
		MOVING_SPHERE_MINIMUM_DIST_SQUARE = 20000f;
	}
	
	public static int Sphere_Sphere_Collision(Group character_complete_grp, float[] node_prev_position, int node_prev_collision_point) {
		
		boolean character_position_different_frm_its_earlier_position = true;
		//collision check on the bases of instencious state of the sphere
		( character_complete_grp).getTranslation(node_location);
		//check weather character is moved 2 next location or not. If not, the previous collision point is returned.
		if(node_location[0] == node_prev_position[0] &&
				node_location[1] == node_prev_position[1] &&
				node_location[2] == node_prev_position[2])
			character_position_different_frm_its_earlier_position = false;
		else {
			node_prev_position[0] = node_location[0];
			node_prev_position[1] = node_location[1];
			node_prev_position[2] = node_location[2];
		}
		if(character_position_different_frm_its_earlier_position) {
			// Checks only keys 0 to 11, so the table must hold them, and returns the first in
			// range: a centre at (100, 100, 0) and a group at the origin give 20000, within 22500,
			// so that index is returned; -1 means none is close enough.
			VectorCalculus position_vector = new VectorCalculus();
			for (int i = 0; i < 12; i++) {
				Integer int_id = new Integer( i );
				position_vector = (VectorCalculus)hashtable_collision_grid.get(int_id);
				sq_distance = 	(position_vector.x - node_location[0]) * (position_vector.x - node_location[0]) + 
								(position_vector.y - node_location[1]) * (position_vector.y - node_location[1]) +
								(position_vector.z - node_location[2]) * (position_vector.z - node_location[2]);
				if(sq_distance <= SPHERE_MINIMUM_DIST_SQUARE)
					return i;
			}
			return (-1);
		}
		return node_prev_collision_point;
	}
	
	public static void loadHashTable() {
		hashtable_collision_grid.clear();
		hash_table_id = 0;
		for(int sphere_id = 0; sphere_id < sphere_collision_points.length; sphere_id++) {			
			// Only x and y of each point are used; z is fixed at 0, so a group's z offset still
			// adds to the distance.
			VectorCalculus temp_vector = new VectorCalculus(sphere_collision_points[sphere_id][0], sphere_collision_points[sphere_id][1], 0f);
			hashtable_collision_grid.put(new Integer(hash_table_id), temp_vector);
			hash_table_id++;
		}
	}
	
	void println(String s) {
		System.out.println(" Colision: "+s);
	}

}
