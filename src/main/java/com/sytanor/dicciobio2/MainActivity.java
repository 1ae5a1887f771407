/*
 * Declares only a static nested holder whose public fields carry one entry's texts, its nivel and
 * two text sizes. It has no logic, so any code may set or read them directly.
 */
package com.sytanor.dicciobio2;

/**
 * Holds the data of one dictionary entry, as InfoActivity reads it from its intent's extras.
 */
public class MainActivity {

    public static class WordData {
        public int nivel;
        public String nombre;
        public String etapa;
        public String definicion;
        public String tecnico;
        public String sentido;
        public String conflicto;
        public String resentir;
        public String solucion;
        public String ver;
        public int textSize;
        public int titleSize;
    }
}
