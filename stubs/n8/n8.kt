// Stand-in for the SQL driver type that the data source and Repository name.
package n8

interface e0_2
